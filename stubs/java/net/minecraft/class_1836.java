// Stand-in for the game's tooltip type: plain or advanced.
package net.minecraft;

public enum class_1836 {
    PLAIN, ADVANCED;

    public boolean method_8035() {
        return this == ADVANCED;
    }
}
