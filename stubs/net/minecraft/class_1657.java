// Stand-in for Minecraft 1.20.4's PlayerEntity (net.minecraft.entity.player.PlayerEntity): a named
// player.
package net.minecraft;

public abstract class class_1657 extends class_1309 {
    private final String name;

    protected class_1657(class_1937 world, String name) {
        super(world);
        this.name = name;
    }

    public class_2561 method_5477() {
        return class_2561.method_43470(name);
    }
}
