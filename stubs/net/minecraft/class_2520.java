// Stand-in for Minecraft 1.20.4's NbtElement (net.minecraft.nbt.NbtElement).
package net.minecraft;

public interface class_2520 {
    /** The type id of a compound (COMPOUND_TYPE). */
    byte field_33260 = 10;

    /** The type id: 9 for a list, 10 for a compound. */
    byte getType();
}
