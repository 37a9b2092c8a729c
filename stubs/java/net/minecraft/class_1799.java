// Stand-in for the game's item stack: an item, a count, enchantment levels and components.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1799 {
    final class_1792 item;
    int count;
    final Map<class_6880<class_1887>, Integer> enchantments = new HashMap<>();
    final Map<class_9331<?>, Object> components = new HashMap<>();

    public class_1799(class_1792 item, int count) {
        this.item = item;
        this.count = count;
    }

    public boolean method_31574(class_1792 item) {
        return !method_7960() && this.item == item;
    }

    public boolean method_7960() {
        return item == null || count <= 0;
    }

    public int method_7947() {
        return count;
    }

    public void method_7934(int amount) {
        count -= amount;
    }

    public class_9304 method_58657() {
        return new class_9304(Map.copyOf(enchantments));
    }

    /**
     * Sets the level, or removes it at zero or below; the game's add keeps the higher of the old
     * and new levels.
     */
    public void method_7978(class_6880<class_1887> enchantment, int level) {
        if (level > 0) enchantments.put(enchantment, level);
        else enchantments.remove(enchantment);
    }

    @SuppressWarnings("unchecked")
    public <T> T method_58694(class_9331<? extends T> type) {
        return (T) components.get(type);
    }

    @SuppressWarnings("unchecked")
    public <T> T method_57379(class_9331<? super T> type, T value) {
        return (T) components.put(type, value);
    }

    /** Host side: a stack of the same item, enchantments and components. */
    public class_1799 copy() {
        class_1799 copy = new class_1799(item, count);
        copy.enchantments.putAll(enchantments);
        copy.components.putAll(components);
        return copy;
    }
}
