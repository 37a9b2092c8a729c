// Stand-in for the game's player inventory: 36 main slots (slot 0 is the main hand) and the off hand.
package net.minecraft;

public class class_1661 {
    public static final int OFF_HAND = 36;
    private final class_1799[] slots = new class_1799[OFF_HAND + 1];

    public class_1661() {
        for (int i = 0; i < slots.length; i++) slots[i] = new class_1799(null, 0);
    }

    public int method_5439() {
        return slots.length;
    }

    public class_1799 method_5438(int slot) {
        return slots[slot];
    }

    /** Host side: puts a stack in a slot. */
    public void set(int slot, class_1799 stack) {
        slots[slot] = stack;
    }

    /** Merges into like stacks up to the item's max count, then fills empty main slots; true when all went in. */
    public boolean method_7394(class_1799 stack) {
        for (int i = 0; i < OFF_HAND && !stack.method_7960(); i++) {
            class_1799 slot = slots[i];
            if (slot.method_31574(stack.item) && slot.enchantments.equals(stack.enchantments)
                    && slot.components.equals(stack.components)) {
                int moved = Math.max(0, Math.min(stack.count, stack.item.maxCount - slot.count));
                slot.count += moved;
                stack.count -= moved;
            }
        }
        for (int i = 0; i < OFF_HAND && !stack.method_7960(); i++) {
            if (slots[i].method_7960()) {
                slots[i] = stack.copy();
                slots[i].count = Math.min(stack.count, stack.item.maxCount);
                stack.count -= slots[i].count;
            }
        }
        return stack.method_7960();
    }
}
