package book.advancebook;

import net.fabricmc.loader.StandInLauncher;

/** Loads the mod once through the stand-in launcher, as the game would at start. */
final class TestGame {
    private static boolean loaded;

    static synchronized void load() throws Exception {
        // Every test class calls this; the mods load only once.
        if (!loaded) {
            StandInLauncher.loadMods();
            loaded = true;
        }
    }
}
