// Stand-in for the game's tooltip display component (type only).
package net.minecraft;

public interface class_10712 {
}
