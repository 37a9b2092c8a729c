// Stand-in for the game's client player: the client's view of the player it joined as, sharing its inventory.
package net.minecraft;

public class class_746 extends class_1657 {
    public class_746(class_1937 world, class_1657 joinedAs) {
        super(world, joinedAs.method_5477().getString(), joinedAs.method_31548());
    }
}
