// Stand-in for Minecraft 1.20.4's NbtList (net.minecraft.nbt.NbtList): a list of elements.
package net.minecraft;

import java.util.ArrayList;

/**
 * Elements of mixed types are accepted here, unlike Minecraft, which throws.
 */
public class class_2499 extends ArrayList<class_2520> implements class_2520 {
    @Override
    public byte getType() {
        return 9;
    }
}
