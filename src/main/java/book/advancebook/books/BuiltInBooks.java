/*
 * Builds three ready-made advanced book stacks: a user manual, a short story and a book of alchemy
 * recipes. Each factory takes a stack from createNewBook, writes title and author string tags,
 * sets pages_count to 0 and then passes its page texts to addPage one at a time, so the order of
 * each array is the order of the pages. The texts are in Russian and are stored exactly as
 * written.
 */
package book.advancebook.books;

import book.advancebook.item.AdvancedBookAndQuillItem;

import net.minecraft.class_1799;

public class BuiltInBooks {
    
    /**
     * Yields a five-page manual; the recipe, colours and controls it lists are text only in this
     * method.
     */
    public static class_1799 createUserManual() {
        class_1799 book = AdvancedBookAndQuillItem.createNewBook();
        book.method_7948().method_10582("title", "Advanced Book - Руководство");
        book.method_7948().method_10582("author", "Advancebook Mod");
        // The count starts at 0, so the first page below replaces createNewBook's empty page_0.
        book.method_7948().method_10569("pages_count", 0);
        
        // Each array element becomes one page: adjacent literals joined with + form a single page
        // and "\n" breaks lines inside it, so only the commas between elements separate pages.
        String[] pages = {
            "Добро пожаловать в Advanced Book!\n\n" +
            "Это расширенная версия обычной книги с пером, " +
            "которая позволяет писать до 10000 страниц вместо 100.\n\n" +
            "Чтобы создать эту книгу, нужно скрафтить:\n" +
            "Книга с пером + 1 алмаз",
            
            "Основные возможности:\n\n" +
            "• 10000 страниц вместо 100\n" +
            "• Закладки для быстрой навигации\n" +
            "• Изменение размера шрифта (A+/A-)\n" +
            "• Изменение цвета текста\n" +
            "• Удобный интерфейс редактора",
            
            "Управление:\n\n" +
            "↑/↓ стрелки - переход между страницами\n" +
            "A+/A- - увеличить/уменьшить размер шрифта\n" +
            "🎨 Цвет - переключать цвет текста\n" +
            "🔖 Закладка - добавить закладку\n" +
            "ESC - закрыть и сохранить",
            
            "Цвета текста:\n\n" +
            "По умолчанию доступны:\n" +
            "• Чёрный (#000000)\n" +
            "• Красный (#FF0000)\n" +
            "• Зелёный (#00FF00)\n" +
            "• Синий (#0000FF)\n" +
            "• Жёлтый (#FFFF00)\n" +
            "• Фиолетовый (#FF00FF)",
            
            "Закладки:\n\n" +
            "Закладки помогают быстро навигировать по большим книгам.\n\n" +
            "Нажмите '🔖 Закладка' чтобы добавить закладку на текущей странице.\n\n" +
            "Закладки сохраняются в книге и помогают вернуться к нужному месту."
        };
        
        for (String pageContent : pages) {
            // Called once per element in array order, so the welcome text becomes the first page
            // and the bookmark text the fifth.
            AdvancedBookAndQuillItem.addPage(book, pageContent);
        }
        
        return book;
    }
    
    /**
     * Three pages, built with the same steps as the manual.
     */
    public static class_1799 createSampleStory() {
        class_1799 book = AdvancedBookAndQuillItem.createNewBook();
        book.method_7948().method_10582("title", "История странника");
        book.method_7948().method_10582("author", "Древний мудрец");
        // The same reset as in the manual is needed here, since this factory starts from its own
        // createNewBook stack.
        book.method_7948().method_10569("pages_count", 0);
        
        String[] pages = {
            "История странника\n\n" +
            "Давным-давно, в краю, где встречаются горы и море, " +
            "жил странник...",
            
            "Он странствовал по миру, собирая истории\n" +
            "и знания от каждого встреченного человека.\n\n" +
            "Каждый день приносил новые приключения...",
            
            "Однажды странник пришёл в древний город\n" +
            "и встретил мудреца, который открыл ему\n" +
            "тайны магии и истории..."
        };
        
        for (String pageContent : pages) {
            AdvancedBookAndQuillItem.addPage(book, pageContent);
        }
        
        return book;
    }
    
    /**
     * Four pages: a title page, then three potion entries that each list ingredients as bullet
     * lines and end with one line about the effect.
     */
    public static class_1799 createAlchemyRecipes() {
        class_1799 book = AdvancedBookAndQuillItem.createNewBook();
        book.method_7948().method_10582("title", "Рецепты Алхимии");
        book.method_7948().method_10582("author", "Алхимик Абрахам");
        // Reset again, for the same reason as in the other two factories.
        book.method_7948().method_10569("pages_count", 0);
        
        String[] pages = {
            "Рецепты Алхимии\n\n" +
            "Глава 1: Основные зелья",
            
            "Зелье здоровья:\n" +
            "• Вода\n" +
            "• Светящийся камень\n" +
            "• Редстоун\n\n" +
            "Это зелье исцеляет раны и восстанавливает здоровье.",
            
            "Зелье скорости:\n" +
            "• Вода\n" +
            "• Сахар\n" +
            "• Светящийся камень\n\n" +
            "Увеличивает скорость передвижения на 30%.",
            
            "Зелье ночного видения:\n" +
            "• Вода\n" +
            "• Морковь\n" +
            "• Золотые самородки\n\n" +
            "Позволяет видеть в темноте как днём."
        };
        
        for (String pageContent : pages) {
            // Pages are added in array order, so the title page comes first and the night-vision
            // entry last.
            AdvancedBookAndQuillItem.addPage(book, pageContent);
        }
        
        // The caller gets the filled stack; nothing in this class keeps a reference to it.
        return book;
    }
}
