// Stand-in for the game's equipment slot (type only).
package net.minecraft;

public interface class_1304 {
}
