// Stand-in for the game's screen slot: the take puts the taken stack into the taker's inventory.
package net.minecraft;

public class class_1735 {
    public void method_7667(class_1657 player, class_1799 stack) {
        player.method_31548().method_7394(stack.copy());
    }
}
