// Stand-in for the game's component type: a key for one kind of stack component.
package net.minecraft;

public final class class_9331<T> {
}
