package book.advancebook;

import book.advancebook.advancement.AdvancementTriggers;
import book.advancebook.registry.ModRegistries;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Advancebook implements ModInitializer {
    public static final String MOD_ID = "advancebook";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        LOGGER.info("Инициализация Advanced Book мода!");
        
        ModRegistries.registerAll();
        
        // Trigger polling is hooked only once the server has started, so no per-tick checks are
        // registered during mod initialisation; only the first server start adds the tick listener.
        ServerLifecycleEvents.SERVER_STARTED.register(server -> {
            AdvancementTriggers.register();
        });
        
        LOGGER.info("Advanced Book мод успешно загружен!");
    }
}
