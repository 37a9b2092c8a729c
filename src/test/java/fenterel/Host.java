/*
 * Builds a shared fixture: a server holding one player named Player, a client tied to that server
 * and player, and the player's world. Static helpers look up enchantment entries, read levels,
 * build enchanted maces, read the newest message and run server ticks. Each test class keeps a
 * Host in a field, and JUnit makes a new test instance per test method by default, so each test
 * starts with its own server and player.
 */
package fenterel;

import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1887;
import net.minecraft.class_1893;
import net.minecraft.class_1937;
import net.minecraft.class_2378;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_5321;
import net.minecraft.class_6880;
import net.minecraft.class_7924;
import net.minecraft.server.MinecraftServer;

/** A stand-in server with one player and a client joined as that player, as the start makes them. */
final class Host {
    final MinecraftServer server = new MinecraftServer();
    /**
     * The player must exist before the client, which is built around it.
     */
    final class_3222 player = server.addPlayer("Player");
    final class_310 client = new class_310(server, player);
    final class_1937 world = player.method_37908();

    static class_6880<class_1887> entry(class_5321<class_1887> key) {
        class_2378<class_1887> registry = new class_1937(null).method_30349().method_30530(class_7924.field_41265);
        return registry.method_47983(registry.method_29107(key));
    }

    static int level(class_1799 stack, class_5321<class_1887> key) {
        return stack.method_58657().method_57536(entry(key));
    }

    static class_1799 mace(int density, int breach, int windBurst) {
        class_1799 mace = new class_1799(class_1802.field_49814, 1);
        mace.method_7978(entry(class_1893.field_50157), density);
        mace.method_7978(entry(class_1893.field_50158), breach);
        mace.method_7978(entry(class_1893.field_50159), windBurst);
        return mace;
    }

    static String lastMessage(class_1657 player) {
        // Throws when the player has no messages, since the index becomes -1.
        return player.messages.get(player.messages.size() - 1).getString();
    }

    void serverTicks(int ticks) {
        for (int i = 0; i < ticks; i++) server.tick();
    }
}
