// Stand-in for the game's client: joined to a server as one of its players, ticked by the host.
package net.minecraft;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.server.MinecraftServer;

public class class_310 {
    /** The running client, which the client's networking sends from. */
    public static class_310 instance;
    public final class_746 field_1724;
    public final MinecraftServer server;
    public final class_3222 serverPlayer;

    public class_310(MinecraftServer server, class_3222 serverPlayer) {
        this.server = server;
        this.serverPlayer = serverPlayer;
        this.field_1724 = new class_746(new class_1937(null), serverPlayer);
        instance = this;
    }

    public void tick() {
        field_1724.tick();
        ClientTickEvents.END_CLIENT_TICK.fire(listener -> listener.onEndTick(this));
    }
}
