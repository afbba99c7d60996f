package book.advancebook.registry;

import book.advancebook.item.ModItems;
import book.advancebook.recipe.RecipeSerializers;

/**
 * Реестр всех мод предметов и рецептов
 */
public class ModRegistries {
    
    /**
     * Items go first, and the ModItems call also forces the book item to register when the class
     * loads.
     */
    public static void registerAll() {
        // Регистрируем все предметы
        ModItems.registerModItems();
        // Регистрируем все рецепты
        RecipeSerializers.registerRecipeSerializers();
    }
}
