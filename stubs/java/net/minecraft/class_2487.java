// Stand-in for the game's compound tag: string values under keys.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

/**
 * Strings only; the game's compound takes any tag type.
 */
public record class_2487(Map<String, String> values) {
    public class_2487() {
        this(new HashMap<>());
    }

    public boolean method_10545(String key) {
        return values.containsKey(key);
    }

    public Optional<String> method_10558(String key) {
        return Optional.ofNullable(values.get(key));
    }

    public void method_10582(String key, String value) {
        values.put(key, value);
    }
}
