// Stand-in for Minecraft 1.20.4's Registry (net.minecraft.registry.Registry): ids to entries and back.
package net.minecraft;

public interface class_2378<T> {
    static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T entry) {
        // Registering never fails here, unlike Minecraft, which throws once the registry is
        // frozen.
        registry.add(id, entry);
        return entry;
    }

    class_2960 method_10221(T value);

    T get(class_2960 id);

    void add(class_2960 id, T value);
}
