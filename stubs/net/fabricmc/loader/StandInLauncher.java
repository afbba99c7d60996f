// Stand-in launcher playing Fabric Loader's part: it reads every fabric.mod.json on the classpath,
// loads each mod's assets/<id>/lang/en_us.json, creates and calls the "main" entrypoints and then
// the "client" ones, starts the stand-in server, runs a few ticks and stops.
package net.fabricmc.loader;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.minecraft.class_5250;
import net.minecraft.server.MinecraftServer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class StandInLauncher {
    private static final Logger LOGGER = LoggerFactory.getLogger("FabricLoader");

    public static void main(String[] args) throws Exception {
        loadMods();
        MinecraftServer server = new MinecraftServer();
        server.start();
        for (int tick = 0; tick < 20; tick++) {
            server.method_3748(() -> true);
        }
        LOGGER.info("Stopping the stand-in server");
    }

    /** Loads every mod on the classpath and runs its entrypoints, as the loader does at game start. */
    public static void loadMods() throws Exception {
        ClassLoader classLoader = StandInLauncher.class.getClassLoader();
        List<JsonObject> mods = new ArrayList<>();
        for (URL url : Collections.list(classLoader.getResources("fabric.mod.json"))) {
            mods.add(readJson(url.openStream()));
        }
        LOGGER.info("Loading {} mod(s)", mods.size());
        for (JsonObject mod : mods) {
            InputStream lang = classLoader.getResourceAsStream("assets/" + mod.get("id").getAsString() + "/lang/en_us.json");
            if (lang != null) {
                readJson(lang).entrySet().forEach(e -> class_5250.LANGUAGE.put(e.getKey(), e.getValue().getAsString()));
            }
        }
        for (Object entrypoint : entrypoints(mods, "main")) {
            ((ModInitializer) entrypoint).onInitialize();
        }
        // Fabric Loader runs client entrypoints only on a physical client, but this runs them on
        // every load, after all the main ones.
        for (Object entrypoint : entrypoints(mods, "client")) {
            ((ClientModInitializer) entrypoint).onInitializeClient();
        }
    }

    private static JsonObject readJson(InputStream in) throws IOException {
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    private static List<Object> entrypoints(List<JsonObject> mods, String kind) throws ReflectiveOperationException {
        List<Object> result = new ArrayList<>();
        for (JsonObject mod : mods) {
            JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
            if (entrypoints != null && entrypoints.has(kind)) {
                for (JsonElement className : entrypoints.getAsJsonArray(kind)) {
                    // Each entry must be a plain class name with a no-argument constructor. Fabric
                    // Loader also accepts entries written as objects with an adapter, and field or
                    // method references.
                    result.add(Class.forName(className.getAsString()).getDeclaredConstructor().newInstance());
                }
            }
        }
        return result;
    }
}
