// Stand-in for the game's items: the mace.
package net.minecraft;

public class class_1802 {
    public static final class_1792 field_49814 = new class_1792(new class_1792.class_1793().method_7889(1));
}
