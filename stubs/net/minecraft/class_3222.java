// Stand-in for Minecraft 1.20.4's ServerPlayerEntity (net.minecraft.server.network.ServerPlayerEntity):
// a player in the server's world, with its advancement tracker.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_3222 extends class_1657 {
    private final class_2985 advancementTracker = new class_2985();

    public class_3222(MinecraftServer server, String name) {
        super(server.getOverworld(), name);
    }

    public class_2985 method_14236() {
        return advancementTracker;
    }
}
