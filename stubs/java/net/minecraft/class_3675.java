// Stand-in for the game's input utility: the key type.
package net.minecraft;

public class class_3675 {
    public enum class_307 {
        field_1668
    }
}
