// Stand-in for Minecraft 1.20.4's Item (net.minecraft.item.Item).
package net.minecraft;

public class class_1792 implements class_1935 {
    private final int maxCount;

    public class_1792(class_1793 settings) {
        this.maxCount = settings.maxCount;
    }

    public int getMaxCount() {
        return maxCount;
    }

    /** "item.<namespace>.<path>" from the item's registry id. */
    public String getTranslationKey() {
        class_2960 id = class_7923.field_41178.method_10221(this);
        // Fabric's game turns each '/' in the path into '.', but this stub keeps the path as it
        // is.
        return "item." + id.method_12836() + "." + id.method_12832();
    }

    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        return class_1271.method_22430(user.method_5998(hand));
    }

    @Override
    public class_1792 method_8389() {
        return this;
    }

    public static class class_1793 {
        private int maxCount = 64;

        public class_1793 method_7889(int maxCount) {
            this.maxCount = maxCount;
            return this;
        }
    }
}
