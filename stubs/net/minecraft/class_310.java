// Stand-in for Minecraft 1.20.4's MinecraftClient (net.minecraft.client.MinecraftClient): the open
// screen, the keyboard and the text renderer of a window scaled to 480 x 270.
package net.minecraft;

import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents;

public class class_310 {
    private static final class_310 INSTANCE = new class_310();
    private static final int SCALED_WIDTH = 480;
    private static final int SCALED_HEIGHT = 270;
    public class_437 field_1755;
    public final class_309 field_1774 = new class_309();
    public final class_327 textRenderer = new class_327();

    public static class_310 method_1551() {
        return INSTANCE;
    }

    /** Opens the screen at the scaled size, firing BEFORE_INIT first; null closes the open one. */
    public void method_1507(class_437 screen) {
        // Null always closes here; Minecraft opens the title screen when no world is loaded.
        field_1755 = screen;
        if (screen != null) {
            ScreenEvents.BEFORE_INIT.invoker().beforeInit(this, screen, SCALED_WIDTH, SCALED_HEIGHT);
            screen.method_25423(this, SCALED_WIDTH, SCALED_HEIGHT);
        }
    }
}
