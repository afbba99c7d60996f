// Stand-in for Minecraft 1.20.4's ServerAdvancementLoader (net.minecraft.server.ServerAdvancementLoader):
// reads data/<namespace>/advancements/<path>.json from the resources and takes the criteria names
// from its "criteria" keys; null when there is no such file.
package net.minecraft;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class class_2989 {
    private final Map<class_2960, class_8779> advancements = new HashMap<>();

    public class_8779 method_12896(class_2960 id) {
        return advancements.computeIfAbsent(id, class_2989::load);
    }

    private static class_8779 load(class_2960 id) {
        String path = "data/" + id.method_12836() + "/advancements/" + id.method_12832() + ".json";
        InputStream in = class_2989.class.getClassLoader().getResourceAsStream(path);
        if (in == null) {
            return null;
        }
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            JsonObject criteriaJson = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("criteria");
            Map<String, class_175<?>> criteria = new LinkedHashMap<>();
            // Each criterion keeps only its trigger name; the game also parses its conditions and
            // the advancement's parent, display, rewards and requirements.
            criteriaJson.entrySet().forEach(criterion -> criteria.put(criterion.getKey(),
                    new class_175<>(criterion.getValue().getAsJsonObject().get("trigger").getAsString())));
            return new class_8779(id, new class_161(criteria));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
