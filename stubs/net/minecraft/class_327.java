// Stand-in for Minecraft 1.20.4's TextRenderer (net.minecraft.client.font.TextRenderer): no font
// is loaded, so every glyph is taken as 6 px wide.
package net.minecraft;

public class class_327 {
    /**
     * Formatting codes count as glyphs here, unlike Minecraft, which skips them.
     */
    public int getWidth(String text) {
        return text.length() * 6;
    }
}
