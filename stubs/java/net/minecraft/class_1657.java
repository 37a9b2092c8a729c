// Stand-in for the game's player: hands and inventory, cooldowns, effects, messages and dropped stacks.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class class_1657 extends class_1297 {
    private final class_1661 inventory;
    private final class_1796 cooldowns = new class_1796();
    public final List<class_2561> messages = new ArrayList<>();
    public final Map<class_2960, class_1293> effects = new HashMap<>();
    public final List<class_1799> dropped = new ArrayList<>();

    protected class_1657(class_1937 world, String name, class_1661 inventory) {
        super(world, name);
        this.inventory = inventory;
    }

    public class_1799 method_5998(class_1268 hand) {
        return inventory.method_5438(slot(hand));
    }

    /** Host side: puts a stack in a hand. */
    public void setHand(class_1268 hand, class_1799 stack) {
        inventory.set(slot(hand), stack);
    }

    private static int slot(class_1268 hand) {
        return hand == class_1268.field_5808 ? 0 : class_1661.OFF_HAND;
    }

    public class_1799 method_6047() {
        return method_5998(class_1268.field_5808);
    }

    public class_1661 method_31548() {
        return inventory;
    }

    /**
     * Only records the stack; the game spawns it as an item entity.
     */
    public void method_7328(class_1799 stack, boolean retainOwnership) {
        dropped.add(stack);
    }

    /**
     * Only stores the message, ignoring overlay, where the game sends it to the player's client.
     */
    public void method_7353(class_2561 message, boolean overlay) {
        messages.add(message);
    }

    public class_1796 method_7357() {
        return cooldowns;
    }

    public void method_6092(class_1293 effect) {
        effects.put(effect.effect(), effect);
    }

    public void method_6016(class_2960 effect) {
        effects.remove(effect);
    }

    /** Host side: one tick of this player. */
    public void tick() {
        cooldowns.tick();
    }
}
