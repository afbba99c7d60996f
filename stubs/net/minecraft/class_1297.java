// Stand-in for Minecraft 1.20.4's Entity (net.minecraft.entity.Entity): its world and whether it
// is on fire or in lava.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public abstract class class_1297 {
    private final class_1937 world;
    private boolean onFire;
    private boolean inLava;

    protected class_1297(class_1937 world) {
        this.world = world;
    }

    public boolean method_5809() {
        return onFire;
    }

    public void setOnFire(boolean onFire) {
        this.onFire = onFire;
    }

    public boolean method_5771() {
        return inLava;
    }

    public void setInLava(boolean inLava) {
        this.inLava = inLava;
    }

    public MinecraftServer method_5682() {
        return world.getServer();
    }
}
