// Stand-in for Minecraft 1.20.4's Keyboard (net.minecraft.client.Keyboard): keeps the clipboard.
package net.minecraft;

public class class_309 {
    private String clipboard = "";

    /**
     * The text stays in this object, unlike Minecraft, which uses the system clipboard.
     */
    public void method_1455(String clipboard) {
        this.clipboard = clipboard;
    }

    public String method_1460() {
        return clipboard;
    }
}
