// Stand-in for the loader API's client-side networking: a payload goes through its codec to the server.
package net.fabricmc.fabric.api.client.networking.v1;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_310;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public final class ClientPlayNetworking {
    public static void send(class_8710 payload) {
        class_310 client = class_310.instance;
        class_9139<class_9129, class_8710> codec = PayloadTypeRegistry.playC2S().codec(payload.method_56479());
        class_9129 buf = new class_9129();
        codec.encode(buf, payload);
        buf.bytes.flip();
        // Calls the server receiver at once; the loader API sends a network packet.
        ServerPlayNetworking.receive(codec.decode(buf), new ServerPlayNetworking.Context(client.server, client.serverPlayer));
    }
}
