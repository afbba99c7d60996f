/*
 * Checks two of the mod's advancements by letting players join a running server and then asking
 * whether each advancement is complete. The server is loaded and started once for the whole class.
 * Each check joins a fresh player holding a given stack, with its fire and lava flags set, and
 * ticks the server once. It then looks up the advancement by id and reads that player's progress
 * for it.
 */
package book.advancebook;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import book.advancebook.item.AdvancedBookAndQuillItem;

import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class AdvancementsTest {
    private static MinecraftServer server;

    @BeforeAll
    static void startServer() throws Exception {
        TestGame.load();
        server = new MinecraftServer();
        server.start();
    }

    /** A player who joins holding the stack, after which the server ticks once. */
    private static class_3222 join(String name, class_1799 held, boolean onFire, boolean inLava) {
        class_3222 player = new class_3222(server, name);
        player.method_6122(class_1268.MAIN_HAND, held);
        player.setOnFire(onFire);
        player.setInLava(inLava);
        server.method_3760().onPlayerConnect(player);
        // The grant must happen within this single tick, because the test reads the progress right
        // after join returns and there is no later tick.
        server.method_3748(() -> true);
        return player;
    }

    private static boolean granted(class_3222 player, String id) {
        // Looks up the advancement by its id through the server, takes the player's progress for
        // that advancement and asks whether that progress is complete.
        return player.method_14236().method_12882(server.method_3851().method_12896(new class_2960(id))).method_740();
    }

    private static class_1799 bookNamed(String name) {
        class_1799 book = AdvancedBookAndQuillItem.createNewBook();
        // A null name leaves the stack without a custom name, which is the unnamed case the third
        // check uses.
        return name == null ? book : book.method_7977(class_2561.method_43470(name));
    }

    @Test
    void jennyIsGrantedForABookRenamedExactlyJenny() {
        assertTrue(granted(join("Jen", bookNamed("Jenny"), false, false), "advancebook:jenny_book"));
        // Lower-case "jenny" must not count, so the name has to match exactly, case included.
        assertFalse(granted(join("Jan", bookNamed("jenny"), false, false), "advancebook:jenny_book"));
        assertFalse(granted(join("Jon", bookNamed(null), false, false), "advancebook:jenny_book"));
    }

    @Test
    void tomeBurnedIsGrantedOnFireOrInLavaWithTheBook() {
        assertTrue(granted(join("Fire", bookNamed(null), true, false), "advancebook:tome_burned"));
        // An empty hand while burning must not be enough: the book itself has to be held.
        assertFalse(granted(join("Bare", class_1799.field_8037, true, false), "advancebook:tome_burned"));
        assertTrue(granted(join("Lava", bookNamed(null), false, true), "advancebook:tome_burned"));
        assertFalse(granted(join("Dry", bookNamed(null), false, false), "advancebook:tome_burned"));
    }
}
