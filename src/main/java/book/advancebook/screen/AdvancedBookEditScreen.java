/*
 * Edits the pages of a book item stack as a two-page spread. Each page is kept as raw text in
 * which "[size:N]" and "[#RRGGBB]" tags mark style changes. The constructor loads page text and
 * layout values from the stack's NBT into one StringBuilder per page. Key and character handlers
 * edit the page at currentPage plus activePage, and grow the array when that index passes
 * totalPages. Each frame draws the book, wraps page text and records where the colour and symbol
 * menus were placed, and the drag and click handlers hit-test against those recorded positions.
 * Paging writes the two shown pages back to the stack, and Done or Escape writes every page plus
 * layout values to NBT before returning to the parent screen.
 */
package book.advancebook.screen;

import book.advancebook.item.AdvancedBookAndQuillItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

import net.minecraft.class_1799;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_364;
import net.minecraft.class_4068;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import org.lwjgl.glfw.GLFW;

/**
 * Rendering and input handlers read and write the same fields, and nothing reaches the stack until
 * a page turn or saveDone.
 */
public class AdvancedBookEditScreen extends class_437 {
    private final class_1799 bookStack;
    private final class_437 parent;
    private static final class_2960 BOOK_BG = new class_2960("advancebook", "textures/gui/book_cover.png");
    private static final class_2960 PAGE_BG = new class_2960("advancebook", "textures/gui/white_bg.png");
    /**
     * Index of the left page of the visible spread; page turns move it by two.
     */
    private int currentPage = 0;
    private int totalPages = 1;
    private int currentTextColor = 0xFF1F1FA2;
    /**
     * Raw text of each page, tags included, with one builder per index below totalPages; it grows
     * through Arrays.copyOf when an edit or page turn reaches past the end.
     */
    private StringBuilder[] pageContent;
    /**
     * 0 for the left page and 1 for the right; edits go to currentPage + activePage.
     */
    private int activePage = 0;
    /**
     * The value 100 doubles as a marker: method_25426 centres the book only while bookX still
     * holds it.
     */
    private int bookX = 100;
    private int bookY = 50;
    private int bookWidth = 300;
    private int bookHeight = 220;
    private int fontSize = 12;
    private boolean showColorMenu = false;
    private boolean showSymbolMenu = false;
    private boolean isDraggingResize = false;
    /**
     * -1 when no resize drag is active, else 0 top-left, 1 top-right, 2 bottom-left or 3
     * bottom-right.
     */
    private int resizeCorner = -1;
    /**
     * The channels of currentTextColor, kept apart for the sliders; updateColor rebuilds the
     * packed colour from them.
     */
    private int rgbRed = 31;
    private int rgbGreen = 31;
    private int rgbBlue = 162;
    /**
     * Menu origins are written each frame by the menu renderers and read by the mouse handlers, so
     * a hit test uses where the menu was last drawn.
     */
    private int cachedColorMenuX = 0;
    private int cachedColorMenuY = 0;
    private int cachedSymbolMenuX = 0;
    private int cachedSymbolMenuY = 0;
    /** One "[#RRGGBB]" colour tag, as the renderer reads it each frame. */
    private static final Pattern COLOR_TAG = Pattern.compile("\\[#[0-9A-Fa-f]{6}\\]");
    /**
     * Sixteen symbols, four per row in the symbol menu; the index of the cell that is hit picks
     * the character appended.
     */
    private static final char[] SYMBOLS = {
            '\u2605', '\u2713', '\u2715', '\u25cf', '\u25cb', '\u25c6', '\u25c7', '\u25c8',
            '\u25b2', '\u25bc', '\u25c4', '\u25ba', '\u2660', '\u2663', '\u2665', '\u2666'
    };
    public AdvancedBookEditScreen(class_1799 bookStack, class_437 parent) {
        super(class_2561.method_43470("Advanced Book"));
        this.bookStack = bookStack;
        this.parent = parent;
        // A zero value for pages, colour, width, height or font size falls back to its default.
        // The stored book_x and book_y are not read, so bookX goes back to 100.
        class_2487 nbt = bookStack.method_7969();
        if (nbt != null) {
            currentPage = nbt.method_10550("current_page");
            totalPages = nbt.method_10550("pages_count");
            if (totalPages <= 0) totalPages = 1;
            int colorInt = nbt.method_10550("text_color_int");
            if (colorInt != 0) currentTextColor = colorInt;
            bookX = 100;
            bookY = 50;
            bookWidth = nbt.method_10550("book_width");
            bookHeight = nbt.method_10550("book_height");
            fontSize = nbt.method_10550("font_size");
            if (bookWidth == 0) bookWidth = 300;
            if (bookHeight == 0) bookHeight = 220;
            if (fontSize == 0) fontSize = 12;
        }
        // Splits the packed colour into the slider channels, e.g. 0xFF1F1FA2 gives 31, 31, 162.
        rgbRed = (currentTextColor >> 16) & 0xFF;
        rgbGreen = (currentTextColor >> 8) & 0xFF;
        rgbBlue = currentTextColor & 0xFF;
        // Sized to totalPages, so each index from 0 up holds a builder loaded from the stack.
        pageContent = new StringBuilder[totalPages];
        for (int i = 0; i < totalPages; i++) {
            pageContent[i] = new StringBuilder(AdvancedBookAndQuillItem.getPageContent(bookStack, i));
        }
    }

    /**
     * Opens the editor for the stack over the current screen.
     */
    public static void open(class_1799 bookStack) {
        // The screen shown at the time becomes parent, which Cancel, Done and Escape return to.
        class_310 client = class_310.method_1551();
        client.method_1507(new AdvancedBookEditScreen(bookStack, client.field_1755));
    }

    @Override
    protected void method_25426() {
        super.method_25426();
        // Centring runs only while bookX keeps the constructor's value 100; e.g. a 427-wide screen
        // and a 300-wide book put bookX at 63. Once the book has moved, a later call keeps its
        // position.
        if (bookX == 100) {
            bookX = (this.field_22789 - bookWidth) / 2;
            bookY = (this.field_22790 - bookHeight) / 2;
        }
        // Buttons form a column 10 px right of the book, 25 px apart; their positions come from
        // the book bounds at the time this runs.
        int btnX = bookX + bookWidth + 10;
        int btnY = bookY + 10;
        this.method_37063(class_4185.method_46430(class_2561.method_43471("gui.advancebook.color"),
                button -> showColorMenu = !showColorMenu)
                .method_46434(btnX, btnY, 60, 20).method_46431());
        this.method_37063(class_4185.method_46430(class_2561.method_43471("gui.advancebook.symbol"),
                button -> showSymbolMenu = !showSymbolMenu)
                .method_46434(btnX, btnY + 25, 60, 20).method_46431());
        // Font size stays within 8 to 20 in steps of one. It sets line spacing and the estimated
        // glyph width when text is drawn, and the size tag written to an empty page.
        this.method_37063(class_4185.method_46430(class_2561.method_43470("A-"),
                button -> fontSize = Math.max(8, fontSize - 1))
                .method_46434(btnX, btnY + 50, 25, 20).method_46431());
        this.method_37063(class_4185.method_46430(class_2561.method_43470("A+"),
                button -> fontSize = Math.min(20, fontSize + 1))
                .method_46434(btnX + 30, btnY + 50, 30, 20).method_46431());
        this.method_37063(class_4185.method_46430(class_2561.method_43471("gui.advancebook.done"),
                button -> saveDone())
                .method_46434(btnX, btnY + 75, 60, 20).method_46431());
        this.method_37063(class_4185.method_46430(class_2561.method_43471("gui.advancebook.cancel"),
                button -> field_22787.method_1507(parent))
                .method_46434(btnX, btnY + 100, 60, 20).method_46431());
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // Clears the screen to opaque black, then draws the book, then the widgets and last the
        // menus, so an open menu covers buttons and page text.
        context.method_25294(0, 0, this.field_22789, this.field_22790, 0xFF000000);
        renderBook(context, mouseX, mouseY);
        for (class_364 element : this.method_25396()) {
            if (element instanceof class_4068 drawable) {
                drawable.method_25394(context, mouseX, mouseY, delta);
            }
        }
        if (showColorMenu) {
            renderColorMenu(context, mouseX, mouseY);
        }
        if (showSymbolMenu) {
            renderSymbolMenu(context, mouseX, mouseY);
        }
    }

    private void renderBook(class_332 context, int mouseX, int mouseY) {
        context.method_25290(BOOK_BG, bookX, bookY, 0, 0, bookWidth, bookHeight, bookWidth, bookHeight);
        // With the default 300x220 book each page is 140x200; the left page starts at bookX+7 and
        // the right one 146 px further on, leaving a 6 px gutter.
        int pageW = (bookWidth - 20) / 2;
        int pageH = bookHeight - 20;
        int leftX = bookX + 7;
        int leftY = bookY + 7;
        int rightX = leftX + pageW + 6;
        context.method_25294(leftX, leftY, leftX + pageW, leftY + pageH, 0xFFFFFFFF);
        context.method_25294(rightX, leftY, rightX + pageW, leftY + pageH, 0xFFFFFFFF);
        // Four 1 px black strips outline each page.
        context.method_25294(leftX - 1, leftY - 1, leftX + pageW + 1, leftY, 0xFF000000);
        context.method_25294(leftX - 1, leftY + pageH, leftX + pageW + 1, leftY + pageH + 1, 0xFF000000);
        context.method_25294(leftX - 1, leftY - 1, leftX, leftY + pageH + 1, 0xFF000000);
        context.method_25294(leftX + pageW, leftY - 1, leftX + pageW + 1, leftY + pageH + 1, 0xFF000000);
        context.method_25294(rightX - 1, leftY - 1, rightX + pageW + 1, leftY, 0xFF000000);
        context.method_25294(rightX - 1, leftY + pageH, rightX + pageW + 1, leftY + pageH + 1, 0xFF000000);
        context.method_25294(rightX - 1, leftY - 1, rightX, leftY + pageH + 1, 0xFF000000);
        context.method_25294(rightX + pageW, leftY - 1, rightX + pageW + 1, leftY + pageH + 1, 0xFF000000);
        // Text starts 12 px inside each page, so at page width 140 it wraps within 116 px; the
        // right page is drawn only when its index exists.
        renderPageTextWithWrap(context, leftX + 12, leftY + 12, pageW - 24, currentPage);
        if (currentPage + 1 < totalPages) {
            renderPageTextWithWrap(context, rightX + 12, leftY + 12, pageW - 24, currentPage + 1);
        }
        // These 14 px squares mark the same corner zones that the drag handler tests to start a
        // resize.
        int cornerSize = 14;
        context.method_25294(bookX, bookY, bookX + cornerSize, bookY + cornerSize, 0xFF6699CC);
        context.method_25294(bookX + bookWidth - cornerSize, bookY, bookX + bookWidth,
                bookY + cornerSize, 0xFF6699CC);
        context.method_25294(bookX, bookY + bookHeight - cornerSize, bookX + cornerSize,
                bookY + bookHeight, 0xFF6699CC);
        context.method_25294(bookX + bookWidth - cornerSize, bookY + bookHeight - cornerSize,
                bookX + bookWidth, bookY + bookHeight, 0xFF6699CC);
        // The page number, page count and font size are centred under the book; the RGB readout
        // sits under its left edge.
        String pageInfo = class_2561.method_43469("gui.advancebook.page_info",
                currentPage + 1, totalPages, fontSize).getString();
        context.method_27534(this.field_22793,
                class_2561.method_43470(pageInfo), bookX + bookWidth / 2, bookY + bookHeight + 7, 0xFFFFFF);
        String colorInfo = "RGB(" + rgbRed + "," + rgbGreen + "," + rgbBlue + ")";
        context.method_27535(this.field_22793,
                class_2561.method_43470(colorInfo), bookX + 10, bookY + bookHeight + 7, 0xCCCCCC);
    }

    /**
     * Splits the page on newlines and wraps it using an estimated glyph width of max(3,
     * fontSize/2). At size 12 a line advances 16 px and text may use bookHeight-40, which is 180
     * px at height 220, so 11 lines fit. At 6 px per glyph in 116 px a wrapped line holds 20
     * characters, because the 20th one trips the check. The colour carries over from one line to
     * the next.
     */
    private void renderPageTextWithWrap(class_332 context, int x, int y, int maxWidth, int pageIndex) {
        if (pageIndex < 0 || pageIndex >= totalPages) return;
        String text = pageContent[pageIndex].toString();
        // Formatting tags are not rendered. Size tags are dropped here, and colour tags are read
        // below: text before the first one uses the current colour.
        text = text.replaceAll("\\[size:\\d+\\]", "");
        int color = currentTextColor;
        int lineHeight = fontSize + 4;
        int lineY = y;
        int maxHeight = bookHeight - 40;
        // The -1 limit keeps trailing empty lines, and each of them uses a line slot.
        String[] lines = text.split("\n", -1);
        for (String line : lines) {
            // A line that would pass the bottom ends drawing of the whole page.
            if (lineY + lineHeight > y + maxHeight) break;
            StringBuilder currentLine = new StringBuilder();
            int currentX = x;
            // Where the run held in currentLine starts; each colour tag starts a new run.
            int runX = x;
            for (int i = 0; i < line.length(); i++) {
                // Looks for a full 9-character tag at i. For "[#FF0000]" the colour becomes red,
                // and the loop skips all 9 characters through i += 8 plus its own step. A "[#"
                // without six hex digits and a ']' is drawn as text.
                if (line.startsWith("[#", i) && i + 9 <= line.length() &&
                        COLOR_TAG.matcher(line).region(i, i + 9).matches()) {
                    // Text before the tag is drawn in the old colour before the switch.
                    drawRun(context, currentLine, x, runX, lineY, color);
                    color = Integer.parseInt(line.substring(i + 2, i + 8), 16) | 0xFF000000;
                    currentLine = new StringBuilder();
                    runX = currentX;
                    i += 8;
                    continue;
                }
                char ch = line.charAt(i);
                currentLine.append(ch);
                // This is an estimate from fontSize, not a measurement of the glyph.
                int charWidth = Math.max(3, fontSize / 2);
                if (currentX + charWidth > x + maxWidth) {
                    drawRun(context, currentLine, x, runX, lineY, color);
                    lineY += lineHeight;
                    currentLine = new StringBuilder();
                    currentX = x;
                    runX = x;
                    // If the next wrapped line would not fit, the rest of the page is dropped.
                    if (lineY + lineHeight > y + maxHeight) return;
                }
                currentX += charWidth;
            }
            drawRun(context, currentLine, x, runX, lineY, color);
            lineY += lineHeight;
        }
    }

    /**
     * Draws one run of a line at runX. A run at the line start x is trimmed; a run that starts
     * after a colour tag keeps its leading spaces, which hold its place.
     */
    private void drawRun(class_332 context, StringBuilder run, int x, int runX, int lineY, int color) {
        String renderText = runX == x ? run.toString().trim() : run.toString().stripTrailing();
        if (!renderText.isEmpty()) {
            context.method_27535(this.field_22793,
                    class_2561.method_43470(renderText), runX, lineY, color);
        }
    }

    /**
     * A text run with the colour and size that parseColors gives it.
     */
    private static class ColoredText {
        String text;
        int color;
        int size;

        ColoredText(String text, int color, int size) {
            this.text = text;
            this.color = color;
            this.size = size;
        }
    }

    /**
     * Splits a line into runs at "[size:N]" and "[#RRGGBB]" tags, starting from fontSize and
     * currentTextColor. E.g. "[size:14]ab[#FF0000]cd" gives "ab" in the current colour at 14 and
     * "cd" in 0xFFFF0000 at 14. A size that does not parse resets to fontSize, and a "[size:"
     * without a closing ']' is kept as text.
     */
    private List<ColoredText> parseColors(String line) {
        List<ColoredText> result = new ArrayList<>();
        int currentColor = currentTextColor;
        int currentSize = fontSize;
        int i = 0;
        StringBuilder currentText = new StringBuilder();
        while (i < line.length()) {
            if (line.charAt(i) == '[' && i + 1 < line.length() && line.substring(i).startsWith("[size:")) {
                int endIdx = line.indexOf(']', i);
                if (endIdx != -1) {
                    if (currentText.length() > 0) {
                        result.add(new ColoredText(currentText.toString(), currentColor, currentSize));
                        currentText = new StringBuilder();
                    }
                    try {
                        String sizeStr = line.substring(i + 6, endIdx);
                        currentSize = Integer.parseInt(sizeStr);
                    } catch (Exception e) {
                        currentSize = fontSize;
                    }
                    i = endIdx + 1;
                    continue;
                }
            }
            // Needs at least 9 characters from i and a ']' among them. A code that is not six
            // characters long is consumed but leaves the colour unchanged, and one that does not
            // parse resets to currentTextColor.
            if (i < line.length() - 8 && line.charAt(i) == '[' && line.charAt(i + 1) == '#') {
                int endIdx = line.indexOf(']', i);
                if (endIdx != -1 && endIdx < i + 10) {
                    if (currentText.length() > 0) {
                        result.add(new ColoredText(currentText.toString(), currentColor, currentSize));
                        currentText = new StringBuilder();
                    }
                    try {
                        String colorCode = line.substring(i + 2, endIdx);
                        if (colorCode.length() == 6) {
                            currentColor = (int) Long.parseLong(colorCode, 16) | 0xFF000000;
                        }
                    } catch (Exception e) {
                        currentColor = currentTextColor;
                    }
                    i = endIdx + 1;
                    continue;
                }
            }
            currentText.append(line.charAt(i));
            i++;
        }
        if (currentText.length() > 0) {
            result.add(new ColoredText(currentText.toString(), currentColor, currentSize));
        }
        return result;
    }

    private void renderColorMenu(class_332 context, int mouseX, int mouseY) {
        // The menu sits over the right part of the book, 110 px in from its right edge; its origin
        // is cached for the drag handler.
        int menuX = bookX + bookWidth - 110;
        int menuY = bookY;
        int menuW = 95;
        cachedColorMenuX = menuX;
        cachedColorMenuY = menuY;
        context.method_25294(menuX, menuY, menuX + menuW, menuY + 200, 0xFF8B4513);
        context.method_25294(menuX + 2, menuY + 2, menuX + menuW - 2, menuY + 198, 0xFFD2B48C);
        context.method_27534(this.field_22793,
                class_2561.method_43470("RGB"), menuX + menuW / 2, menuY + 5, 0xFFFFFF);
        // Sliders are 50 px apart and each track lies 10 to 18 px below its label, so the tracks
        // fall at 30-38, 80-88 and 130-138 below menuY, the bands the drag handler tests. Track
        // width is menuW-10, which is the 85 that the drag handler divides by.
        int sliderY = menuY + 20;
        drawSlider(context, menuX + 5, sliderY, menuW - 10, rgbRed, mouseX, mouseY, 0xFF0000, "Red");
        sliderY += 50;
        drawSlider(context, menuX + 5, sliderY, menuW - 10, rgbGreen, mouseX, mouseY, 0x00FF00, "Green");
        sliderY += 50;
        drawSlider(context, menuX + 5, sliderY, menuW - 10, rgbBlue, mouseX, mouseY, 0x0000FF, "Blue");
        int previewY = menuY + 170;
        context.method_25294(menuX + 5, previewY, menuX + menuW - 5, previewY + 20, currentTextColor);
        context.method_27534(this.field_22793,
                class_2561.method_43470("Preview"), menuX + menuW / 2, previewY + 6, 0xFFFFFF);
    }

    private void drawSlider(class_332 context, int x, int y, int width, int value,
                            int mouseX, int mouseY, int color, String label) {
        context.method_25294(x, y + 10, x + width, y + 18, 0xFF333333);
        // The fill is value/255 of the width, e.g. 128 on 85 px gives 42; the 4 px handle
        // straddles the end of the fill.
        int fillWidth = (int)((value / 255.0) * width);
        context.method_25294(x, y + 10, x + fillWidth, y + 18, color | 0xFF000000);
        int sliderX = x + fillWidth - 2;
        context.method_25294(sliderX, y + 8, sliderX + 4, y + 20, 0xFFFFFFFF);
        context.method_27535(this.field_22793,
                class_2561.method_43470(label + ": " + value), x, y, 0xFFFFFF);
    }

    private void renderSymbolMenu(class_332 context, int mouseX, int mouseY) {
        // The menu starts 100 px below the top of the book and is pulled back to leave 10 px to
        // the screen edge when it would overflow; its origin is cached for the click handler.
        int menuX = bookX + bookWidth - 150;
        int menuY = bookY + 100;
        int menuW = 135;
        int menuH = 170;
        if (menuY + menuH > this.field_22790) {
            menuY = this.field_22790 - menuH - 10;
        }
        if (menuX + menuW > this.field_22789) {
            menuX = this.field_22789 - menuW - 10;
        }
        cachedSymbolMenuX = menuX;
        cachedSymbolMenuY = menuY;
        context.method_25294(menuX, menuY, menuX + menuW, menuY + menuH, 0xFF8B4513);
        context.method_25294(menuX + 2, menuY + 2, menuX + menuW - 2, menuY + menuH - 2, 0xFFD2B48C);
        context.method_27534(this.field_22793,
                class_2561.method_43470("Символы"), menuX + menuW / 2, menuY + 5, 0xFFFFFF);
        int startY = menuY + 18;
        // Cells are 30 px apart across and 37 px down; hovering highlights a 27 px square behind
        // the symbol.
        for (int i = 0; i < SYMBOLS.length; i++) {
            int row = i / 4;
            int col = i % 4;
            int symX = menuX + 10 + col * 30;
            int symY = startY + row * 37;
            boolean hovered = mouseX > symX - 2 && mouseX < symX + 25 &&
                    mouseY > symY - 2 && mouseY < symY + 25;
            if (hovered) {
                context.method_25294(symX - 2, symY - 2, symX + 25, symY + 25, 0xFFFFFF00);
            }
            context.method_27534(this.field_22793,
                    class_2561.method_43470(String.valueOf(SYMBOLS[i])), symX + 11, symY, 0xFFFFFFFF);
        }
    }

    @Override
    public boolean method_25403(double mouseX, double mouseY, int button, double dragX, double dragY) {
        if (button == 0) {
            if (showColorMenu) {
                int menuX = cachedColorMenuX;
                int menuY = cachedColorMenuY;
                int menuW = 85;
                // Only the vertical band picks a slider. The horizontal offset maps 0 to 85 px
                // onto 0 to 255 and is clamped, e.g. 42 px gives 126 and any point left of the
                // track gives 0.
                if (mouseY > menuY + 30 && mouseY < menuY + 38) {
                    int relX = (int)(mouseX - (menuX + 5));
                    rgbRed = Math.max(0, Math.min(255, (int)((255 * relX) / (double)menuW)));
                    updateColor();
                    return true;
                } else if (mouseY > menuY + 80 && mouseY < menuY + 88) {
                    int relX = (int)(mouseX - (menuX + 5));
                    rgbGreen = Math.max(0, Math.min(255, (int)((255 * relX) / (double)menuW)));
                    updateColor();
                    return true;
                } else if (mouseY > menuY + 130 && mouseY < menuY + 138) {
                    int relX = (int)(mouseX - (menuX + 5));
                    rgbBlue = Math.max(0, Math.min(255, (int)((255 * relX) / (double)menuW)));
                    updateColor();
                    return true;
                }
            }
            int cornerSize = 14;
            // The corner is chosen once, when a drag starts, and kept until the button is
            // released. The cursor can then leave the corner square without the drag stopping.
            // The drag must start inside the book, so each test below covers only its square.
            if (!isDraggingResize && mouseX >= bookX && mouseX < bookX + bookWidth &&
                    mouseY >= bookY && mouseY < bookY + bookHeight) {
                if (mouseX < bookX + cornerSize && mouseY < bookY + cornerSize) {
                    isDraggingResize = true;
                    resizeCorner = 0;
                } else if (mouseX > bookX + bookWidth - cornerSize && mouseY < bookY + cornerSize) {
                    isDraggingResize = true;
                    resizeCorner = 1;
                } else if (mouseX < bookX + cornerSize && mouseY > bookY + bookHeight - cornerSize) {
                    isDraggingResize = true;
                    resizeCorner = 2;
                } else if (mouseX > bookX + bookWidth - cornerSize && mouseY > bookY + bookHeight - cornerSize) {
                    isDraggingResize = true;
                    resizeCorner = 3;
                }
            }
            // The opposite edges stay put: for a top or left corner the origin follows the cursor
            // and the size becomes the distance to the far edge. A move under the 220x160 minimum
            // leaves that axis unchanged. E.g. dragging the top-left corner of a book at x 63,
            // width 300, to x 100 gives width 263 and x 100. The bottom-right corner clamps to the
            // minimum instead.
            if (isDraggingResize) {
                if (resizeCorner == 0) {
                    int newW = (int)(bookX + bookWidth - mouseX);
                    int newH = (int)(bookY + bookHeight - mouseY);
                    if (newW >= 220) { bookWidth = newW; bookX = (int)mouseX; }
                    if (newH >= 160) { bookHeight = newH; bookY = (int)mouseY; }
                } else if (resizeCorner == 1) {
                    int newW = (int)(mouseX - bookX);
                    int newH = (int)(bookY + bookHeight - mouseY);
                    if (newW >= 220) bookWidth = newW;
                    if (newH >= 160) { bookHeight = newH; bookY = (int)mouseY; }
                } else if (resizeCorner == 2) {
                    int newW = (int)(bookX + bookWidth - mouseX);
                    int newH = (int)(mouseY - bookY);
                    if (newW >= 220) { bookWidth = newW; bookX = (int)mouseX; }
                    if (newH >= 160) bookHeight = newH;
                } else if (resizeCorner == 3) {
                    bookWidth = (int)Math.max(220, mouseX - bookX);
                    bookHeight = (int)Math.max(160, mouseY - bookY);
                }
                // Every move of an active resize returns true, so the event goes no further.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        if (button == 0) {
            // Uses the same page geometry as renderBook, so a click selects the page it lands on.
            int pageW = (bookWidth - 20) / 2;
            int leftX = bookX + 7;
            int rightX = leftX + pageW + 6;
            int pageY = bookY + 7;
            int pageH = bookHeight - 20;
            // A click on a menu drawn over the right page goes to the menu and keeps the page
            // being edited.
            boolean onMenu = showSymbolMenu || showColorMenu &&
                    mouseX > cachedColorMenuX && mouseX < cachedColorMenuX + 95 &&
                    mouseY > cachedColorMenuY && mouseY < cachedColorMenuY + 200;
            if (!onMenu && mouseX > leftX && mouseX < leftX + pageW &&
                    mouseY > pageY && mouseY < pageY + pageH) {
                activePage = 0;
            } else if (!onMenu && mouseX > rightX && mouseX < rightX + pageW &&
                    mouseY > pageY && mouseY < pageY + pageH) {
                activePage = 1;
            }
            // While the symbol menu is open, any left click is consumed and closes it; a hit on a
            // cell appends that symbol.
            if (showSymbolMenu) {
                int menuX = cachedSymbolMenuX;
                int menuY = cachedSymbolMenuY;
                int startY = menuY + 18;
                for (int i = 0; i < SYMBOLS.length; i++) {
                    int row = i / 4;
                    int col = i % 4;
                    int symX = menuX + 10 + col * 30;
                    int symY = startY + row * 37;
                    // The hit box reaches 5 px past each side of the cell, so neighbouring boxes
                    // overlap and the lowest index in loop order wins.
                    if (mouseX > symX - 5 && mouseX < symX + 30 &&
                            mouseY > symY - 5 && mouseY < symY + 30) {
                        int pageToEdit = currentPage + activePage;
                        // The right page of the last spread may not exist yet; e.g. currentPage 2
                        // with totalPages 3 gives index 3, so the array grows to 4.
                        if (pageToEdit >= totalPages) {
                            pageContent = Arrays.copyOf(pageContent, pageToEdit + 1);
                            pageContent[pageToEdit] = new StringBuilder();
                            totalPages = pageToEdit + 1;
                        }
                        // An empty page first receives size and colour tags from the current
                        // settings, so its start records the style in use.
                        if (pageContent[pageToEdit].length() == 0) {
                            pageContent[pageToEdit].append("[size:").append(fontSize).append("]");
                            pageContent[pageToEdit].append("[#")
                                    .append(String.format("%06X", currentTextColor & 0xFFFFFF))
                                    .append("]");
                        }
                        pageContent[pageToEdit].append(SYMBOLS[i]);
                        showSymbolMenu = false;
                        return true;
                    }
                }
                showSymbolMenu = false;
                return true;
            }
        }
        return super.method_25402(mouseX, mouseY, button);
    }

    @Override
    public boolean method_25406(double mouseX, double mouseY, int button) {
        // Ends any resize, so the next drag must choose its corner again.
        isDraggingResize = false;
        resizeCorner = -1;
        return super.method_25406(mouseX, mouseY, button);
    }

    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        // Escape saves everything, just as Done does.
        if (keyCode == GLFW.GLFW_KEY_ESCAPE) {
            saveDone();
            return true;
        }
        // Removes one raw character, so a tag at the end shrinks one character at a time; an empty
        // page is left as it is.
        if (keyCode == GLFW.GLFW_KEY_BACKSPACE) {
            int pageToEdit = currentPage + activePage;
            if (pageToEdit < totalPages && pageContent[pageToEdit] != null &&
                    pageContent[pageToEdit].length() > 0) {
                pageContent[pageToEdit].deleteCharAt(pageContent[pageToEdit].length() - 1);
            }
            return true;
        }
        if (keyCode == GLFW.GLFW_KEY_ENTER) {
            int pageToEdit = currentPage + activePage;
            if (pageToEdit >= totalPages) {
                pageContent = Arrays.copyOf(pageContent, pageToEdit + 1);
                pageContent[pageToEdit] = new StringBuilder();
                totalPages = pageToEdit + 1;
            }
            pageContent[pageToEdit].append('\n');
            return true;
        }
        if (keyCode == GLFW.GLFW_KEY_DOWN) {
            // The two visible pages are written to the stack before the index moves, because
            // saveCurrentPage reads currentPage.
            saveCurrentPage();
            // Moves forward by a whole spread. At the end, blank pages are added up to the new left
            // position, so every slot below totalPages holds a builder.
            currentPage += 2;
            // E.g. currentPage 2 with totalPages 3 moves to 4, copies the array to length 5, fills
            // indices 3 and 4, and sets totalPages to 5.
            if (currentPage >= totalPages) {
                pageContent = Arrays.copyOf(pageContent, currentPage + 1);
                for (int i = totalPages; i <= currentPage; i++) {
                    pageContent[i] = new StringBuilder();
                }
                totalPages = currentPage + 1;
            }
            activePage = 0;
            return true;
        }
        if (keyCode == GLFW.GLFW_KEY_UP) {
            if (currentPage > 0) {
                saveCurrentPage();
                // Steps back one spread, clamped at 0, so an index of 1 lands on 0.
                currentPage -= 2;
                if (currentPage < 0) currentPage = 0;
                activePage = 0;
            }
            return true;
        }
        // Ctrl+A and Ctrl+C both pass the raw page text, tags included, to method_1455; an empty
        // page sends nothing.
        if (keyCode == GLFW.GLFW_KEY_A && (modifiers & GLFW.GLFW_MOD_CONTROL) != 0) {
            int pageToEdit = currentPage + activePage;
            if (pageToEdit < totalPages && pageContent[pageToEdit].length() > 0) {
                field_22787.field_1774.method_1455(pageContent[pageToEdit].toString());
            }
            return true;
        }
        if (keyCode == GLFW.GLFW_KEY_C && (modifiers & GLFW.GLFW_MOD_CONTROL) != 0) {
            int pageToEdit = currentPage + activePage;
            if (pageToEdit < totalPages && pageContent[pageToEdit].length() > 0) {
                field_22787.field_1774.method_1455(pageContent[pageToEdit].toString());
            }
            return true;
        }
        if (keyCode == GLFW.GLFW_KEY_V && (modifiers & GLFW.GLFW_MOD_CONTROL) != 0) {
            int pageToEdit = currentPage + activePage;
            // Whatever string method_1460 returns is appended unchanged, tags and newlines
            // included; null or empty adds nothing.
            String clipboard = field_22787.field_1774.method_1460();
            if (clipboard != null && !clipboard.isEmpty()) {
                if (pageToEdit >= totalPages) {
                    pageContent = Arrays.copyOf(pageContent, pageToEdit + 1);
                    pageContent[pageToEdit] = new StringBuilder();
                    totalPages = pageToEdit + 1;
                }
                pageContent[pageToEdit].append(clipboard);
            }
            return true;
        }
        return super.method_25404(keyCode, scanCode, modifiers);
    }

    @Override
    public boolean method_25400(char codePoint, int modifiers) {
        // Typing closes both menus. The tag prefix for an empty page is written before the newline
        // check, so a newline typed on an empty page still leaves the tags.
        showColorMenu = false;
        showSymbolMenu = false;
        int pageToEdit = currentPage + activePage;
        if (pageToEdit >= totalPages) {
            pageContent = Arrays.copyOf(pageContent, pageToEdit + 1);
            pageContent[pageToEdit] = new StringBuilder();
            totalPages = pageToEdit + 1;
        }
        if (pageContent[pageToEdit].length() == 0) {
            pageContent[pageToEdit].append("[size:").append(fontSize).append("]");
            pageContent[pageToEdit].append("[#")
                    .append(String.format("%06X", currentTextColor & 0xFFFFFF))
                    .append("]");
        }
        if (codePoint == '\n') return false;
        // Only defined, non-control characters are stored.
        if (Character.isDefined(codePoint) && !Character.isISOControl(codePoint)) {
            pageContent[pageToEdit].append(codePoint);
            // After 600 raw characters on the left page, tags included, typing moves to the right
            // page.
            if (activePage == 0 && pageContent[pageToEdit].length() > 600) {
                activePage = 1;
            }
            return true;
        }
        return false;
    }

    private void updateColor() {
        // Rebuilds the packed colour, e.g. 255, 31, 162 gives 0xFFFF1FA2. It then strips a colour
        // tag from the end of the active page before appending the new one, so repeated slider
        // moves replace one tag instead of stacking them: "hi[#1F1FA2]" becomes "hi[#FF1FA2]".
        currentTextColor = (rgbRed << 16) | (rgbGreen << 8) | rgbBlue | 0xFF000000;
        int pageToEdit = currentPage + activePage;
        if (pageToEdit >= totalPages) {
            pageContent = Arrays.copyOf(pageContent, pageToEdit + 1);
            pageContent[pageToEdit] = new StringBuilder();
            totalPages = pageToEdit + 1;
        }
        String content = pageContent[pageToEdit].toString();
        content = content.replaceAll("\\[#[0-9A-Fa-f]{6}\\]$", "");
        pageContent[pageToEdit] = new StringBuilder(content);
        pageContent[pageToEdit].append("[#")
                .append(String.format("%06X", currentTextColor & 0xFFFFFF))
                .append("]");
    }

    private void saveCurrentPage() {
        // Writes the left page and, when it exists, the right page of the current spread; other
        // pages reach the stack only through saveDone.
        AdvancedBookAndQuillItem.setPageContent(bookStack, currentPage, pageContent[currentPage].toString());
        if (currentPage + 1 < totalPages) {
            AdvancedBookAndQuillItem.setPageContent(bookStack, currentPage + 1,
                    pageContent[currentPage + 1].toString());
        }
    }

    private void saveDone() {
        // Writes every page, then the colour, spread, page count and layout values into the
        // compound from method_7948, and returns to parent when field_22787 is set. The
        // constructor reads these keys back, except book_x and book_y.
        for (int i = 0; i < totalPages; i++) {
            AdvancedBookAndQuillItem.setPageContent(bookStack, i, pageContent[i].toString());
        }
        class_2487 nbt = bookStack.method_7948();
        nbt.method_10569("text_color_int", currentTextColor);
        nbt.method_10569("current_page", currentPage);
        nbt.method_10569("pages_count", totalPages);
        nbt.method_10569("book_x", bookX);
        nbt.method_10569("book_y", bookY);
        nbt.method_10569("book_width", bookWidth);
        nbt.method_10569("book_height", bookHeight);
        nbt.method_10569("font_size", fontSize);
        if (this.field_22787 != null) {
            this.field_22787.method_1507(parent);
        }
    }

    @Override
    public boolean method_25422() {
        return false;
    }
}
