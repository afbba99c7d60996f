/*
 * Checks what loading the mod adds to the item registry and to an item group. It also checks that
 * the item class can be initialised by a class loader that cannot see client-only classes. The
 * first test reads the item back by its id and fires the modify-entries event of the group keyed
 * by class_7706.field_41060 into an empty collector. The second test defines the mod's classes
 * again in a child loader that refuses a fixed list of class names.
 */
package book.advancebook;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import book.advancebook.item.AdvancedBookAndQuillItem;

import java.net.URL;
import java.net.URLClassLoader;
import java.util.Set;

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
        // A max count of 1 means the book does not stack.
        assertEquals(1, book.getMaxCount());

        FabricItemGroupEntries entries = new FabricItemGroupEntries();
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41060).invoker().modifyEntries(entries);
        // Exactly one stack must be added to the group, and that stack must be the registered
        // item.
        assertEquals(1, entries.getDisplayStacks().size());
        assertSame(book, entries.getDisplayStacks().get(0).method_7909());
    }

    /** A dedicated server has no client classes, and the item is loaded there too. */
    @Test
    void theItemClassLoadsWithoutTheClientClasses() throws Exception {
        URL classes = AdvancedBookAndQuillItem.class.getProtectionDomain().getCodeSource().getLocation();
        Set<String> clientOnly = Set.of("net.minecraft.class_310", "net.minecraft.class_309", "net.minecraft.class_332",
                "net.minecraft.class_327", "net.minecraft.class_364", "net.minecraft.class_4068",
                "net.minecraft.class_4185", "net.minecraft.class_437");
        try (URLClassLoader server = new URLClassLoader(new URL[] {classes}, LoaderTest.class.getClassLoader()) {
            @Override
            protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
                if (clientOnly.contains(name)) throw new ClassNotFoundException(name);
                // Classes outside the mod go to the parent as usual. The mod's classes are defined
                // again from its own code location, so their references resolve through this
                // loader and hit the refusal above.
                if (!name.startsWith("book.advancebook.")) return super.loadClass(name, resolve);
                // Under the per-name lock, a class this loader has already defined is reused,
                // because defining the same name twice in one loader throws LinkageError.
                synchronized (getClassLoadingLock(name)) {
                    Class<?> loaded = findLoadedClass(name);
                    return loaded != null ? loaded : findClass(name);
                }
            }
        }) {
            // Passing true also runs the static initialisers, so a client class reached from them
            // would fail the test as well.
            Class.forName(AdvancedBookAndQuillItem.class.getName(), true, server);
        }
    }
}
