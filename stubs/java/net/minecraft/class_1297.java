// Stand-in for the game's entity: world, name, position, look, velocity and movement state.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_1297 {
    private final class_1937 world;
    private final String name;
    public double x;
    public double y;
    public double z;
    /**
     * Look is a plain field starting along +x, where the game derives it from pitch and yaw.
     */
    public class_243 look = new class_243(1, 0, 0);
    public class_243 velocity = new class_243(0, 0, 0);
    public boolean sneaking;
    public boolean sprinting;
    public boolean field_6007;
    public double field_6017;

    public class_1297(class_1937 world, String name) {
        this.world = world;
        this.name = name;
    }

    public class_1937 method_37908() {
        return world;
    }

    public double method_23317() {
        return x;
    }

    public double method_23318() {
        return y;
    }

    public double method_23321() {
        return z;
    }

    public class_243 method_5720() {
        return look;
    }

    public void method_5762(double x, double y, double z) {
        velocity = new class_243(velocity.field_1352 + x, velocity.field_1351 + y, velocity.field_1350 + z);
    }

    public boolean method_5715() {
        return sneaking;
    }

    public boolean method_5624() {
        return sprinting;
    }

    public MinecraftServer method_5682() {
        return world.server;
    }

    public class_2561 method_5477() {
        return class_2561.method_43470(name);
    }
}
