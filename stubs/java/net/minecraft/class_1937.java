// Stand-in for the game's world: its side, its registries and the sounds played in it.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.MinecraftServer;

public class class_1937 {
    private static final class_5455 REGISTRIES = new class_5455();
    public final boolean field_9236;
    public final MinecraftServer server;
    public final List<class_3414> sounds = new ArrayList<>();

    /** A server's world, or a client's world when server is null. */
    public class_1937(MinecraftServer server) {
        this.server = server;
        this.field_9236 = server == null;
    }

    public class_5455 method_30349() {
        return REGISTRIES;
    }

    public void method_43128(class_1657 source, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) {
        sounds.add(sound);
    }

    public void method_60511(class_1657 source, double x, double y, double z, class_6880<class_3414> sound, class_3419 category, float volume, float pitch) {
        sounds.add(sound.comp_349());
    }
}
