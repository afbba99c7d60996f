// Stand-in for Minecraft 1.20.4's Registries (net.minecraft.registry.Registries): the item registry.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_7923 {
    public static final class_7922<class_1792> field_41178 = new class_7922<>() {
        private final Map<class_2960, class_1792> byId = new HashMap<>();
        private final Map<class_1792, class_2960> ids = new HashMap<>();

        @Override
        public class_2960 method_10221(class_1792 value) {
            return ids.get(value);
        }

        @Override
        public class_1792 get(class_2960 id) {
            // An unknown id gives null; the game's defaulted item registry gives air.
            return byId.get(id);
        }

        @Override
        public void add(class_2960 id, class_1792 value) {
            byId.put(id, value);
            ids.put(value, id);
        }
    };
}
