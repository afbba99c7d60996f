/*
 * Fabric calls onInitializeClient when the client starts; it logs a message before and after
 * registering a listener that runs before each screen initializes, and that listener receives the
 * client, screen and scaled size but does nothing.
 */
package book.advancebook.client;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AdvancebookClient implements ClientModInitializer {
    private static final Logger LOGGER = LoggerFactory.getLogger("advancebook");

    @Override
    public void onInitializeClient() {
        LOGGER.info("Инициализация Advanced Book клиента!");
        
        // Пустой обработчик перед инициализацией экранов
        ScreenEvents.BEFORE_INIT.register((client, screen, scaledWidth, scaledHeight) -> {
        });
        
        LOGGER.info("Advanced Book клиент инициализирован!");
    }
}
