// The stand-in start: a server with one player and a client joined as that player, both ticked a number of times (default 20).
package standin;

import net.minecraft.class_310;
import net.minecraft.server.MinecraftServer;

public class Start {
    public static void main(String[] args) {
        int ticks = args.length > 0 ? Integer.parseInt(args[0]) : 20;
        MinecraftServer server = new MinecraftServer();
        class_310 client = new class_310(server, server.addPlayer("Player"));
        for (int i = 0; i < ticks; i++) {
            server.tick();
            client.tick();
        }
        System.out.println("Ran " + ticks + " ticks.");
    }
}
