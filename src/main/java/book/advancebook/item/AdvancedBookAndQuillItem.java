package book.advancebook.item;

import book.advancebook.screen.AdvancedBookEditScreen;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2520;

/**
 * Усовершенствованная книга и очиненное перо
 * Функции:
 * - Подсчет количества страниц (максимум 10000)
 * - Закладки
 */
public class AdvancedBookAndQuillItem extends class_1792 {
    
    // Максимальное количество страниц (10000)
    public static final int MAX_PAGES = 10000;
    /**
     * Not checked by any method in this class, so pages longer than this are stored as given.
     */
    public static final int MAX_PAGE_LENGTH = 32767;
    
    public AdvancedBookAndQuillItem(class_1792.class_1793 settings) {
        super(settings);
    }
    
    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 itemStack = user.method_5998(hand);
        // Called before the side check so that the stack carries a compound on both client and
        // server.
        itemStack.method_7948();
        
        if (world.field_9236) {
            // На клиенте: открываем расширенный экран редактирования
            openAdvancedBookScreen(itemStack, user);
            // Only the client branch opens the screen, and the server branch returns a different
            // result type for the same stack.
            return class_1271.method_22427(itemStack);
        } else {
            // На сервере: просто возвращаем предмет
            return class_1271.method_22430(itemStack);
        }
    }
    
    /**
     * Открыть расширенный экран редактирования книги
     */
    @SuppressWarnings("unused")
    private static void openAdvancedBookScreen(class_1799 itemStack, class_1657 player) {
        // The screen code stays in the client-only class, so this class also loads on a server
        AdvancedBookEditScreen.open(itemStack);
    }
    
    /**
     * Создать новый предмет Advanced Book and Quill
     */
    public static class_1799 createNewBook() {
        class_1799 itemStack = new class_1799(ModItems.ADVANCED_BOOK_AND_QUILL);
        class_2487 nbt = itemStack.method_7948();
        
        // Инициализация основных параметров
        nbt.method_10582("title", "Книга");
        nbt.method_10582("author", "Unknown");
        // Starts at 1 to match the single page_0 written below, since readers treat pages_count as
        // the page-key bound.
        nbt.method_10569("pages_count", 1);
        nbt.method_10569("current_page", 0);
        nbt.method_10569("font_size", 14);
        nbt.method_10582("text_color", "000000");
        nbt.method_10566("bookmarks", new class_2499());
        
        // Инициализация первой страницы пустая
        nbt.method_10582("page_0", "");
        
        return itemStack;
    }
    
    /**
     * Получить количество страниц книги
     */
    public static int getPageCount(class_1799 itemStack) {
        class_2487 nbt = itemStack.method_7969();
        // A stack with no compound counts as having zero pages rather than failing.
        if (nbt == null) return 0;
        return nbt.method_10550("pages_count");
    }
    
    
    /**
     * Добавить страницу в книгу (макс 10000)
     */
    public static void addPage(class_1799 itemStack, String content) {
        class_2487 nbt = itemStack.method_7948();
        int pageCount = nbt.method_10550("pages_count");
        
        // Once 10000 pages exist, further calls are silently ignored, and content is dropped
        // without any signal.
        if (pageCount >= MAX_PAGES) return; // Максимум достигнут
        
        // Pages are appended at index pages_count, e.g. with 3 pages the new key is page_3 and the
        // count becomes 4.
        String pageKey = "page_" + pageCount;
        nbt.method_10582(pageKey, content);
        nbt.method_10569("pages_count", pageCount + 1);
    }
    
    /**
     * Получить содержимое страницы по индексу
     */
    public static String getPageContent(class_1799 itemStack, int pageIndex) {
        class_2487 nbt = itemStack.method_7969();
        // Indexes outside 0..pages_count-1 and stacks without a compound give an empty string.
        if (nbt == null || pageIndex < 0 || pageIndex >= getPageCount(itemStack)) {
            return "";
        }
        return nbt.method_10558("page_" + pageIndex);
    }
    
    /**
     * Установить содержимое страницы
     */
    public static void setPageContent(class_1799 itemStack, int pageIndex, String content) {
        class_2487 nbt = itemStack.method_7948();
        // Out-of-range indexes are ignored without error.
        if (pageIndex >= 0 && pageIndex < MAX_PAGES) {
            nbt.method_10582("page_" + pageIndex, content);
            
            // Обновить счетчик страниц если нужно
            int currentCount = nbt.method_10550("pages_count");
            // Writing past the end raises the count, e.g. index 7 on a 2-page book sets the count
            // to 8, and page_2 through page_6 are never written.
            if (pageIndex >= currentCount) {
                nbt.method_10569("pages_count", pageIndex + 1);
            }
        }
    }
    
    /**
     * Добавить закладку на страницу
     */
    public static void addBookmark(class_1799 itemStack, String name, int pageIndex) {
        class_2487 nbt = itemStack.method_7948();
        // Selects the list of compounds stored under "bookmarks".
        class_2499 bookmarks = nbt.method_10554("bookmarks", class_2520.field_33260);
        
        class_2487 bookmark = new class_2487();
        bookmark.method_10582("name", name);
        bookmark.method_10569("page", pageIndex);
        
        // Neither duplicate names nor the page index are checked, so a bookmark may point beyond
        // pages_count.
        bookmarks.add(bookmark);
        nbt.method_10566("bookmarks", bookmarks);
    }
}
