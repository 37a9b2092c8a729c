// Stand-in for the game's cursor stack reference (type only).
package net.minecraft;

public interface class_5630 {
}
