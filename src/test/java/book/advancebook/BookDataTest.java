/*
 * Checks the NBT rules of the mod's book stack through the item class's static helpers, and checks
 * the contents of the preset books. A new book has one page and font size 14. A page index out of
 * range reads as empty text, and writing past the end fills the gap with empty pages. addPage
 * stops at MAX_PAGES, and bookmarks are stored as compounds in the order they were added.
 */
package book.advancebook;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import book.advancebook.books.BuiltInBooks;
import book.advancebook.item.AdvancedBookAndQuillItem;
import book.advancebook.item.ModItems;

import net.minecraft.class_1799;
import net.minecraft.class_2487;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class BookDataTest {
    @BeforeAll
    static void load() throws Exception {
        TestGame.load();
    }

    @Test
    void pagesAndBookmarksKeepTheirRules() {
        class_1799 book = AdvancedBookAndQuillItem.createNewBook();
        assertSame(ModItems.ADVANCED_BOOK_AND_QUILL, book.method_7909());
        assertEquals(1, AdvancedBookAndQuillItem.getPageCount(book));
        assertEquals(14, book.method_7969().method_10550("font_size"));

        AdvancedBookAndQuillItem.addPage(book, "second");
        assertEquals("second", AdvancedBookAndQuillItem.getPageContent(book, 1));
        // Index 2 lies past the two pages now held and -1 lies below zero, and both read as ""
        // rather than throwing.
        assertEquals("", AdvancedBookAndQuillItem.getPageContent(book, 2));
        assertEquals("", AdvancedBookAndQuillItem.getPageContent(book, -1));

        // The book holds two pages, so writing index 5 first fills indexes 2 to 4 with empty
        // pages, which gives a count of 6.
        AdvancedBookAndQuillItem.setPageContent(book, 5, "sixth");
        assertEquals(6, AdvancedBookAndQuillItem.getPageCount(book));
        assertEquals("", AdvancedBookAndQuillItem.getPageContent(book, 4));

        AdvancedBookAndQuillItem.setPageContent(book, AdvancedBookAndQuillItem.MAX_PAGES - 1, "last");
        // The last allowed index is already filled, so this add must leave the count at MAX_PAGES
        // and the last page unchanged.
        AdvancedBookAndQuillItem.addPage(book, "too many");
        assertEquals(AdvancedBookAndQuillItem.MAX_PAGES, AdvancedBookAndQuillItem.getPageCount(book));
        assertEquals("last", AdvancedBookAndQuillItem.getPageContent(book, AdvancedBookAndQuillItem.MAX_PAGES - 1));

        AdvancedBookAndQuillItem.addBookmark(book, "start", 0);
        AdvancedBookAndQuillItem.addBookmark(book, "end", 5);
        // Tag type 10 selects compound entries. Index 1 is the second bookmark added, so this
        // check shows that bookmarks keep the order in which they were added.
        class_2487 bookmark = (class_2487) book.method_7969().method_10554("bookmarks", 10).get(1);
        assertEquals("end", bookmark.method_10558("name"));
        assertEquals(5, bookmark.method_10550("page"));
    }

    @Test
    void presetBooksCarryTheirTitleAuthorAndPages() {
        class_1799 manual = BuiltInBooks.createUserManual();
        assertEquals("Advanced Book - Руководство", manual.method_7969().method_10558("title"));
        assertEquals("Advancebook Mod", manual.method_7969().method_10558("author"));
        assertEquals(5, AdvancedBookAndQuillItem.getPageCount(manual));
        assertTrue(AdvancedBookAndQuillItem.getPageContent(manual, 0).startsWith("Добро пожаловать"));
        assertTrue(AdvancedBookAndQuillItem.getPageContent(manual, 2).startsWith("Управление"));

        class_1799 story = BuiltInBooks.createSampleStory();
        assertEquals("Древний мудрец", story.method_7969().method_10558("author"));
        assertEquals(3, AdvancedBookAndQuillItem.getPageCount(story));
        class_1799 alchemy = BuiltInBooks.createAlchemyRecipes();
        assertEquals("Рецепты Алхимии", alchemy.method_7969().method_10558("title"));
        assertTrue(AdvancedBookAndQuillItem.getPageContent(alchemy, 3).startsWith("Зелье ночного видения"));
    }
}
