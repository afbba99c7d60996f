// Stand-in for Minecraft 1.20.4's ItemStack (net.minecraft.item.ItemStack): an item, its NBT
// compound and its custom name.
package net.minecraft;

public final class class_1799 {
    public static final class_1799 field_8037 = new class_1799(null);
    private final class_1792 item;
    private class_2487 nbt;
    private class_2561 customName;

    public class_1799(class_1935 item) {
        this.item = item == null ? null : item.method_8389();
    }

    public boolean method_7960() {
        return item == null;
    }

    public class_1792 method_7909() {
        return item;
    }

    public class_2487 method_7948() {
        if (nbt == null) {
            nbt = new class_2487();
        }
        return nbt;
    }

    public class_2487 method_7969() {
        return nbt;
    }

    public boolean method_7938() {
        return customName != null;
    }

    public class_2561 method_7964() {
        return customName != null ? customName : class_2561.method_43471(item.getTranslationKey());
    }

    /**
     * The game stores the name in the stack's NBT, but this stub keeps it in a separate field, so
     * method_7969 is left unchanged.
     */
    public class_1799 method_7977(class_2561 name) {
        this.customName = name;
        return this;
    }
}
