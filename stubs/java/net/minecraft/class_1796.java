// Stand-in for the game's item cooldowns, counted in the player's ticks.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1796 {
    private final Map<class_1792, Integer> ends = new HashMap<>();
    private int tick;

    public void method_62835(class_1799 stack, int ticks) {
        ends.put(stack.item, tick + ticks);
    }

    public boolean method_7904(class_1799 stack) {
        return ends.getOrDefault(stack.item, 0) > tick;
    }

    void tick() {
        tick++;
    }
}
