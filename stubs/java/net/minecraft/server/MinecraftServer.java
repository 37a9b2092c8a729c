// Stand-in for the game's server: its world, its players and the tasks it runs on its next tick.
package net.minecraft.server;

import java.util.ArrayDeque;
import java.util.Queue;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3324;

public class MinecraftServer {
    private final class_3218 world = new class_3218(this);
    private final class_3324 players = new class_3324();
    private final Queue<Runnable> tasks = new ArrayDeque<>();

    public class_3324 method_3760() {
        return players;
    }

    public void execute(Runnable task) {
        tasks.add(task);
    }

    /** Host side: a player joins. */
    public class_3222 addPlayer(String name) {
        class_3222 player = new class_3222(world, name);
        players.method_14571().add(player);
        return player;
    }

    public void tick() {
        for (int n = tasks.size(); n > 0; n--) tasks.poll().run();
        players.method_14571().forEach(class_3222::tick);
        ServerTickEvents.END_SERVER_TICK.fire(listener -> listener.onEndTick(this));
    }
}
