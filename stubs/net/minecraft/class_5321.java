// Stand-in for Minecraft 1.20.4's RegistryKey (net.minecraft.registry.RegistryKey): the id of an
// entry; each key is made once, so keys compare by identity.
package net.minecraft;

public class class_5321<T> {
    private final class_2960 value;

    public class_5321(class_2960 value) {
        this.value = value;
    }
}
