// Stand-in for the game's server player.
package net.minecraft;

public class class_3222 extends class_1657 {
    public class_3222(class_3218 world, String name) {
        super(world, name, new class_1661());
    }

    public void method_64398(class_2561 message) {
        method_7353(message, false);
    }
}
