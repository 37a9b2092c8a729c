// Stand-in for the game's enchantment keys: Density, Breach and Wind Burst.
package net.minecraft;

public class class_1893 {
    public static final class_5321<class_1887> field_50157 = key("density");
    public static final class_5321<class_1887> field_50158 = key("breach");
    public static final class_5321<class_1887> field_50159 = key("wind_burst");

    private static class_5321<class_1887> key(String path) {
        return class_5321.method_29179(class_7924.field_41265, class_2960.method_60655("minecraft", path));
    }
}
