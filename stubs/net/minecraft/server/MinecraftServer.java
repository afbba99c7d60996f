// Stand-in for Minecraft 1.20.4's MinecraftServer: one world, the player list and the advancement
// loader; start() fires SERVER_STARTED and each tick ends with END_SERVER_TICK, as Fabric API does.
package net.minecraft.server;

import java.util.function.BooleanSupplier;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1937;
import net.minecraft.class_2989;
import net.minecraft.class_3324;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MinecraftServer {
    private static final Logger LOGGER = LoggerFactory.getLogger("Minecraft");
    private final class_3324 playerManager = new class_3324();
    private final class_2989 advancementLoader = new class_2989();
    private final class_1937 overworld = new class_1937(false, this) { };

    public void start() {
        LOGGER.info("Done! The stand-in server has started");
        ServerLifecycleEvents.SERVER_STARTED.invoker().onServerStarted(this);
    }

    public void method_3748(BooleanSupplier shouldKeepTicking) {
        // Only END_SERVER_TICK fires here; Minecraft with Fabric API also fires START_SERVER_TICK
        // and ticks the worlds.
        ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
    }

    public class_3324 method_3760() {
        return playerManager;
    }

    public class_2989 method_3851() {
        return advancementLoader;
    }

    public class_1937 getOverworld() {
        return overworld;
    }
}
