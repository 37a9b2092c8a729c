// Stand-in for the game's sounds: the five the mod plays.
package net.minecraft;

public class class_3417 {
    public static final class_6880<class_3414> field_49044 = new class_6880<>(sound("dash"));
    public static final class_3414 field_15119 = sound("select");
    public static final class_3414 field_17484 = sound("remove");
    public static final class_3414 field_14833 = sound("fail");
    public static final class_3414 field_14559 = sound("apply");

    private static class_3414 sound(String path) {
        return new class_3414(class_2960.method_60655("minecraft", path));
    }
}
