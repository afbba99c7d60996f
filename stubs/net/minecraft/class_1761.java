// Stand-in for Minecraft 1.20.4's ItemGroup (net.minecraft.item.ItemGroup) and its Entries.
package net.minecraft;

public class class_1761 {
    public interface class_7704 {
        void method_45417(class_1799 stack, StackVisibility visibility);

        default void method_45421(class_1935 item) {
            method_45417(new class_1799(item), StackVisibility.PARENT_AND_SEARCH_TABS);
        }
    }

    public enum StackVisibility {
        PARENT_AND_SEARCH_TABS
    }
}
