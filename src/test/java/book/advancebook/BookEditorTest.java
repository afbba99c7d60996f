/*
 * Drives the book editor through the calls the game makes for key presses, typed characters,
 * clicks, drags and drawing. It then checks what lands in the held book's NBT and what a single
 * frame draws. Each test starts with a fresh book in the player's main hand and no open screen.
 * Opening goes through the item's use call, after which the editor is the client's current screen.
 * As the tests check, Done at (430, 120) and Escape write the book, while Cancel at (430, 145)
 * closes without writing, so each page check comes after one of them.
 */
package book.advancebook;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import book.advancebook.item.AdvancedBookAndQuillItem;
import book.advancebook.screen.AdvancedBookEditScreen;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_332;
import net.minecraft.class_437;
import net.minecraft.server.MinecraftServer;
import org.lwjgl.glfw.GLFW;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Drives the editor on the stand-in client at 480 x 270, where a new book of 300 x 220 sits at
 * (90, 25): left page x 97-237, right page x 243-383, buttons at x 400 from y 35 down, 25 apart.
 */
class BookEditorTest {
    /**
     * Every page that was typed on is saved with this prefix: the new book's font size of 14, then
     * its starting colour. Pages left untouched stay "" without it.
     */
    private static final String TAGS = "[size:14][#1F1FA2]";
    private final class_310 client = class_310.method_1551();
    /**
     * This is the world handed to use. The first test contrasts it with the server's overworld,
     * where use passes and opens nothing.
     */
    private final class_1937 clientWorld = new class_1937(true, null) { };
    private final class_1657 player = new class_1657(clientWorld, "Alex") { };
    private class_1799 book;

    @BeforeEach
    void newBook() throws Exception {
        TestGame.load();
        // Clears any screen left open by an earlier test, since open() reads the editor back from
        // the client's current screen.
        client.method_1507(null);
        book = AdvancedBookAndQuillItem.createNewBook();
        player.method_6122(class_1268.MAIN_HAND, book);
    }

    private AdvancedBookEditScreen open() {
        book.method_7909().method_7836(clientWorld, player, class_1268.MAIN_HAND);
        // The cast fails if use opened no editor, which makes a missed open fail loudly.
        return (AdvancedBookEditScreen) client.field_1755;
    }

    /** A key press, then its character, as the game hands on a key that types. */
    private static void type(class_437 screen, String text) {
        for (char c : text.toCharArray()) {
            // GLFW numbers letter keys by their ASCII capitals, so each letter's upper case is its
            // key code. Characters above 127, such as Cyrillic, get the unknown key, so only the
            // character event carries them.
            char key = Character.toUpperCase(c);
            screen.method_25404(key < 128 ? key : GLFW.GLFW_KEY_UNKNOWN, 0, 0);
            screen.method_25400(c, 0);
        }
    }

    private static void key(class_437 screen, int keyCode, int modifiers) {
        screen.method_25404(keyCode, 0, modifiers);
    }

    private static void click(class_437 screen, double x, double y) {
        // A press and then a release at the same point, with button 0, which is the left button.
        screen.method_25402(x, y, 0);
        screen.method_25406(x, y, 0);
    }

    private static class_332 render(class_437 screen) {
        // A fresh context for each call means the texts, colours and fills read back belong to
        // that one frame only.
        class_332 context = new class_332();
        screen.method_25394(context, 0, 0, 0);
        return context;
    }

    private String page(int index) {
        return AdvancedBookAndQuillItem.getPageContent(book, index);
    }

    @Test
    void useOpensTheEditorOnTheClientWithTheOpenScreenAsParent() {
        AdvancedBookEditScreen parent = open();
        class_1271<class_1799> result = book.method_7909().method_7836(clientWorld, player, class_1268.MAIN_HAND);
        assertEquals(class_1269.SUCCESS, result.method_5467());
        assertSame(book, result.method_5466());
        assertInstanceOf(AdvancedBookEditScreen.class, client.field_1755);
        // Cancel on the second editor brings back the first editor, which shows that the parent is
        // the screen that was open when use was called.
        click(client.field_1755, 430, 145);
        assertSame(parent, client.field_1755);

        MinecraftServer server = new MinecraftServer();
        class_3222 serverPlayer = new class_3222(server, "Alex");
        serverPlayer.method_6122(class_1268.MAIN_HAND, book);
        class_1271<class_1799> serverResult = book.method_7909().method_7836(server.getOverworld(), serverPlayer, class_1268.MAIN_HAND);
        // On the server's world use returns PASS and leaves the client's screen as it was.
        assertEquals(class_1269.PASS, serverResult.method_5467());
        assertSame(parent, client.field_1755);
    }

    @Test
    void typingGoesToThePickedPageAndMovesRightPast600Characters() {
        AdvancedBookEditScreen screen = open();
        type(screen, "Hi zx");
        key(screen, GLFW.GLFW_KEY_ENTER, 0);
        type(screen, "yo");
        // "Hi zx", then Enter for a newline, then "yo" with Backspace removing the "o", leaves "Hi
        // zx\ny" on page 0. The click that follows moves typing to the right page, page 1.
        key(screen, GLFW.GLFW_KEY_BACKSPACE, 0);
        click(screen, 300, 100);
        type(screen, "Да");
        click(screen, 430, 120);
        assertEquals(TAGS + "Hi zx\ny", page(0));
        assertEquals(TAGS + "Да", page(1));

        book = AdvancedBookAndQuillItem.createNewBook();
        player.method_6122(class_1268.MAIN_HAND, book);
        screen = open();
        // TAGS is 18 characters long, so page 0 stops at 601 characters, which is 18 + 583
        // letters. The remaining 17 letters move to page 1 under their own prefix.
        type(screen, "a".repeat(600));
        key(screen, GLFW.GLFW_KEY_ESCAPE, 0);
        assertEquals(601, page(0).length());
        assertEquals(TAGS + "a".repeat(17), page(1));
    }

    @Test
    void turningForwardFromAnOddPageCountKeepsEveryPage() {
        AdvancedBookEditScreen screen = open();
        type(screen, "one");
        // Down turns to the next spread, so the typing lands on page 2 and page 1 stays empty. The
        // saved count must still be 3.
        key(screen, GLFW.GLFW_KEY_DOWN, 0);
        type(screen, "three");
        // Up turns back to the spread holding page 0, so that page is drawn and current_page is
        // saved as 0.
        key(screen, GLFW.GLFW_KEY_UP, 0);
        assertTrue(render(screen).texts.contains("one"));
        key(screen, GLFW.GLFW_KEY_ESCAPE, 0);
        class_2487 nbt = book.method_7969();
        assertEquals(3, nbt.method_10550("pages_count"));
        assertEquals(0, nbt.method_10550("current_page"));
        assertEquals(TAGS + "one", page(0));
        assertEquals("", page(1));
        assertEquals(TAGS + "three", page(2));
        assertNull(client.field_1755);
    }

    @Test
    void slidersSymbolsAndFontSizeButtons() {
        AdvancedBookEditScreen screen = open();
        type(screen, "A");
        click(screen, 430, 45);
        render(screen);
        // The colour menu is at (280, 25), over the right page: its red bar is the row at y 55-63,
        // 85 px from x 285
        screen.method_25402(370, 59, 0);
        screen.method_25403(370, 59, 0, 0, 0);
        // Dragging the red handle to x 285, the left end of the bar, sets red to 0, which turns
        // 1F1FA2 into 001FA2. "A" keeps the old colour, while "B" gets the new one through a
        // [#001FA2] tag.
        screen.method_25403(285, 59, 0, 0, 0);
        screen.method_25406(285, 59, 0);
        type(screen, "B");
        class_332 frame = render(screen);
        // The drawn colours carry an FF alpha byte, so the text is opaque.
        assertEquals(0xFF1F1FA2, frame.textColors.get(frame.texts.indexOf("A")));
        assertEquals(0xFF001FA2, frame.textColors.get(frame.texts.indexOf("B")));

        click(screen, 430, 70);
        render(screen);
        // The symbol grid is at (240, 90); the sixth symbol sits at (280, 145), over the right page
        click(screen, 290, 155);
        // Ten presses of the minus button starting from 14 stop at 8, so 8 is the smallest size.
        for (int i = 0; i < 10; i++) {
            click(screen, 410, 95);
        }
        click(screen, 430, 120);

        class_2487 nbt = book.method_7969();
        // The prefix still reads size 14 although the saved size is now 8: the size change is
        // stored only in font_size.
        assertEquals(TAGS + "A[#001FA2]B\u25c6", page(0));
        assertEquals("", page(1));
        assertEquals(0xFF001FA2, nbt.method_10550("text_color_int"));
        assertEquals(8, nbt.method_10550("font_size"));

        screen = open();
        // Fifteen presses of plus starting from 8 stop at 20, the largest size.
        for (int i = 0; i < 15; i++) {
            click(screen, 440, 95);
        }
        click(screen, 430, 120);
        assertEquals(20, book.method_7969().method_10550("font_size"));
    }

    @Test
    void ctrlCAndCtrlACopyAndCtrlVPastesThroughTheClipboard() {
        AdvancedBookEditScreen screen = open();
        type(screen, "abc");
        key(screen, GLFW.GLFW_KEY_C, GLFW.GLFW_MOD_CONTROL);
        // Ctrl+C copies the whole page with its tags, with no selection involved.
        assertEquals(TAGS + "abc", client.field_1774.method_1460());
        client.field_1774.method_1455("other");
        key(screen, GLFW.GLFW_KEY_A, GLFW.GLFW_MOD_CONTROL);
        // Ctrl+A also puts the whole page on the clipboard, replacing the "other" that was set
        // just before.
        assertEquals(TAGS + "abc", client.field_1774.method_1460());
        click(screen, 300, 100);
        // The pasted text already holds the tags, yet the saved page carries the prefix only once.
        key(screen, GLFW.GLFW_KEY_V, GLFW.GLFW_MOD_CONTROL);
        click(screen, 430, 120);
        assertEquals(TAGS + "abc", page(1));
    }

    @Test
    void draggingACornerResizesTheBookNoSmallerThan220By160() {
        AdvancedBookEditScreen screen = open();
        // The drag begins near the bottom-right corner of the book without any press first. The
        // new size runs from the book's top-left corner to the pointer: 450 - 90 = 360 wide and
        // 265 - 25 = 240 high.
        screen.method_25403(385, 240, 0, 0, 0);
        screen.method_25403(450, 265, 0, 0, 0);
        screen.method_25406(450, 265, 0);
        // The buttons stay where init put them, right of the 300 px book
        click(screen, 430, 120);
        assertEquals(360, book.method_7969().method_10550("book_width"));
        assertEquals(240, book.method_7969().method_10550("book_height"));

        screen = open();
        // Reopened, the 360 x 240 book is centred at (60, 15): its top-left corner is dragged
        screen.method_25403(65, 20, 0, 0, 0);
        screen.method_25403(200, 95, 0, 0, 0);
        // Pulled to (300, 200), the corner would leave 420 - 300 = 120 by 255 - 200 = 55, so both
        // sides clamp to the 220 x 160 minimum.
        screen.method_25403(300, 200, 0, 0, 0);
        key(screen, GLFW.GLFW_KEY_ESCAPE, 0);
        assertEquals(220, book.method_7969().method_10550("book_width"));
        assertEquals(160, book.method_7969().method_10550("book_height"));
    }

    @Test
    void cancelClosesWithoutWriting() {
        AdvancedBookEditScreen screen = open();
        type(screen, "lost");
        click(screen, 430, 145);
        assertNull(client.field_1755);
        assertEquals("", page(0));
        // Nothing is written, so the colour key is absent and reads as 0.
        assertEquals(0, book.method_7969().method_10550("text_color_int"));
    }

    @Test
    void theReopenedEditorDrawsWhatWasSavedAndItsMenus() {
        AdvancedBookEditScreen screen = open();
        type(screen, "Left");
        click(screen, 300, 100);
        type(screen, "Right");
        // One press of plus raises the size to 15, which the status line shows after the book is
        // reopened.
        click(screen, 440, 95);
        click(screen, 430, 120);

        screen = open();
        click(screen, 430, 45);
        // Both menus are opened, so their titles are drawn in the same frame as the two pages.
        click(screen, 430, 70);
        class_332 frame = render(screen);
        for (String text : new String[] {"Left", "Right", "Page 1 of 2 | Size 15", "RGB", "Символы", "Done"}) {
            assertTrue(frame.texts.contains(text), text);
        }
        // The red, green and blue parts of the sliders are drawn opaque
        for (int color : new int[] {0xFFFF0000, 0xFF00FF00, 0xFF0000FF}) {
            assertTrue(frame.fills.stream().anyMatch(fill -> fill[4] == color), Integer.toHexString(color));
        }
    }
}
