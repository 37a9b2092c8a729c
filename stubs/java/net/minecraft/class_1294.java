// Stand-in for the game's status effects: the two the mod grants.
package net.minecraft;

public class class_1294 {
    public static final class_2960 field_5914 = class_2960.method_60655("minecraft", "effect_5914");
    public static final class_2960 field_5904 = class_2960.method_60655("minecraft", "effect_5904");
}
