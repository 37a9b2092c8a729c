// Stand-in for the game's crafting result slot.
package net.minecraft;

public class class_1734 extends class_1735 {
}
