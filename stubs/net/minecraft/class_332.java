// Stand-in for Minecraft 1.20.4's DrawContext (net.minecraft.client.gui.DrawContext). No renderer
// is rebuilt, so it draws nothing; it keeps each fill and each text of the frame so that a frame
// can be read back, and warns of a texture missing from the resources as the game does.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class class_332 {
    private static final Logger LOGGER = LoggerFactory.getLogger("Minecraft");
    /** x1, y1, x2, y2 and the ARGB colour of each fill. */
    public final List<int[]> fills = new ArrayList<>();
    public final List<String> texts = new ArrayList<>();
    /** The colour each text of texts was drawn in. */
    public final List<Integer> textColors = new ArrayList<>();

    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        fills.add(new int[] {x1, y1, x2, y2, color});
    }

    public void method_25290(class_2960 texture, int x, int y, float u, float v, int width, int height,
                             int textureWidth, int textureHeight) {
        String path = "assets/" + texture.method_12836() + "/" + texture.method_12832();
        if (class_332.class.getClassLoader().getResource(path) == null) {
            LOGGER.warn("Failed to load texture: {}", texture);
        }
    }

    public void method_27534(class_327 textRenderer, class_2561 text, int centerX, int y, int color) {
        texts.add(text.getString());
        // An alpha near 0 is kept as passed, unlike Minecraft, which draws the text opaque.
        textColors.add(color);
    }

    public int method_27535(class_327 textRenderer, class_2561 text, int x, int y, int color) {
        texts.add(text.getString());
        textColors.add(color);
        return x + textRenderer.getWidth(text.getString());
    }
}
