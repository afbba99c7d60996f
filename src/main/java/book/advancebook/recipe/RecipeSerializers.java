/*
 * Provides a recipe serializer registration hook whose body is empty.
 */
package book.advancebook.recipe;

public class RecipeSerializers {

    public static void registerRecipeSerializers() {
        // Пока нечего регистрировать
    }
}
