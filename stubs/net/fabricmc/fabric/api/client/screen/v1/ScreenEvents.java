// Stand-in for Fabric API's ScreenEvents: the stand-in client fires BEFORE_INIT before a screen
// is initialised.
package net.fabricmc.fabric.api.client.screen.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_310;
import net.minecraft.class_437;

public final class ScreenEvents {
    public static final Event<BeforeInit> BEFORE_INIT = Event.create(listeners -> (client, screen, w, h) -> {
        for (BeforeInit listener : listeners) {
            listener.beforeInit(client, screen, w, h);
        }
    });

    @FunctionalInterface
    public interface BeforeInit {
        void beforeInit(class_310 client, class_437 screen, int scaledWidth, int scaledHeight);
    }
}
