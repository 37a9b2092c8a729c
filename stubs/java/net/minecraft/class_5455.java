// Stand-in for the game's registry manager: the enchantment registry with Density, Breach and Wind Burst.
package net.minecraft;

public class class_5455 {
    private final class_2378<class_1887> enchantments = new class_2378<>();

    public class_5455() {
        class_2378.method_39197(enchantments, class_1893.field_50157, new class_1887(5));
        class_2378.method_39197(enchantments, class_1893.field_50158, new class_1887(4));
        class_2378.method_39197(enchantments, class_1893.field_50159, new class_1887(3));
    }

    @SuppressWarnings("unchecked")
    public <T> class_2378<T> method_30530(class_5321<class_2378<T>> key) {
        if (!key.equals(class_7924.field_41265)) throw new IllegalStateException("Missing registry: " + key);
        return (class_2378<T>) enchantments;
    }
}
