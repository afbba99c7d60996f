package book.advancebook;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1792;
import net.minecraft.class_2960;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

import org.junit.jupiter.api.Test;

class LoaderTest {
    @Test
    void loadingRegistersTheBookAndAddsItToTheToolsGroup() throws Exception {
        TestGame.load();
        class_1792 book = class_7923.field_41178.get(new class_2960("advancebook:advanced_book_and_quill"));
        assertEquals(1, book.getMaxCount());

        FabricItemGroupEntries entries = new FabricItemGroupEntries();
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41060).invoker().modifyEntries(entries);
        assertEquals(1, entries.getDisplayStacks().size());
        assertSame(book, entries.getDisplayStacks().get(0).method_7909());
    }
}
