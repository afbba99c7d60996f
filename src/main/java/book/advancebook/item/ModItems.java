/*
 * Creates the book item and registers it as advancebook:advanced_book_and_quill when the class
 * initializes; registerModItems then adds that item to one item group's entries through a Fabric
 * event listener.
 */
package book.advancebook.item;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

public class ModItems {
    
    public static final class_1792 ADVANCED_BOOK_AND_QUILL = registerItem("advanced_book_and_quill",
            new AdvancedBookAndQuillItem(new class_1792.class_1793().method_7889(1)));

    private static class_1792 registerItem(String name, class_1792 item) {
        return class_2378.method_10230(class_7923.field_41178, new class_2960("advancebook", name), item);
    }

    public static void registerModItems() {
        // Calling this static method initializes the class first, so the item is registered before
        // the listener reads the field.
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41060)
                .register(entries -> {
                    entries.method_45421(ADVANCED_BOOK_AND_QUILL);
                });
    }
}
