// Stand-in for the loader API's block break event; the stand-in world has no blocks, so nothing fires it.
package net.fabricmc.fabric.api.event.player;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_1657;
import net.minecraft.class_1937;

public final class PlayerBlockBreakEvents {
    public static final Event<Before> BEFORE = new Event<>();

    public interface Before {
        boolean beforeBlockBreak(class_1937 world, class_1657 player, Object pos, Object state, Object blockEntity);
    }
}
