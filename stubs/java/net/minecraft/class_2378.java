// Stand-in for the game's registry: values under keys, each value with its one entry.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2378<T> {
    private final Map<class_5321<T>, T> values = new HashMap<>();
    private final Map<T, class_6880<T>> entries = new HashMap<>();

    public T method_29107(class_5321<T> key) {
        T value = values.get(key);
        if (value == null) throw new IllegalStateException("Missing key in registry: " + key);
        return value;
    }

    public class_6880<T> method_47983(T value) {
        return entries.get(value);
    }

    /**
     * Unlike the game's registry, this adds a repeated key without throwing.
     */
    public static <V, T extends V> T method_39197(class_2378<V> registry, class_5321<V> key, T value) {
        registry.values.put(key, value);
        registry.entries.put(value, new class_6880<>(value));
        return value;
    }
}
