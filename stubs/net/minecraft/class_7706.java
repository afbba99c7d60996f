// Stand-in for Minecraft 1.20.4's ItemGroups (net.minecraft.item.ItemGroups): the Tools & Utilities
// key, public as Fabric API's access widener makes it.
package net.minecraft;

public class class_7706 {
    public static final class_5321<class_1761> field_41060 = new class_5321<>(new class_2960("tools_and_utilities"));
}
