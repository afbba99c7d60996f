// Stand-in for Minecraft 1.20.4's World (net.minecraft.world.World): which side it is on and, on
// the server side, its server.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public abstract class class_1937 {
    public final boolean field_9236;
    private final MinecraftServer server;

    protected class_1937(boolean isClient, MinecraftServer server) {
        this.field_9236 = isClient;
        this.server = server;
    }

    public MinecraftServer getServer() {
        return server;
    }
}
