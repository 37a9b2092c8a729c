/*
 * Checks per-tick server behaviour: carried maces grant status effects sized by the highest levels
 * found, and pressing the M key with a Wind Burst mace in the main hand pushes the player, resets
 * fall distance, plays a sound and starts a cooldown. pressAndTick presses the key, then runs one
 * client tick followed by one server tick.
 */
package fenterel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1799;
import net.minecraft.class_1893;
import net.minecraft.class_304;
import net.minecraft.class_3222;
import net.minecraft.class_3417;

import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

class TickTest {
    private final Host host = new Host();
    private final class_3222 player = host.player;

    @Test
    void carriedMacesGiveEffectsFromTheirHighestLevels() {
        player.method_31548().set(4, Host.mace(2, 0, 0));
        class_1799 strongest = Host.mace(4, 1, 0);
        player.method_31548().set(20, strongest);
        host.server.tick();
        // The amplifier is the highest level minus one across all carried maces: Density 4 beats 2
        // and gives 3, Breach 1 gives 0; each lasts 40 ticks, ambient, without particles and with
        // an icon.
        assertEquals(new class_1293(class_1294.field_5914, 40, 3, true, false, true), player.effects.get(class_1294.field_5914));
        assertEquals(new class_1293(class_1294.field_5904, 40, 0, true, false, true), player.effects.get(class_1294.field_5904));

        // Once no mace has Breach, the next tick removes that effect rather than letting it
        // expire.
        strongest.method_7978(Host.entry(class_1893.field_50158), 0);
        host.server.tick();
        assertEquals(List.of(class_1294.field_5914), List.copyOf(player.effects.keySet()));

        player.method_31548().set(4, new class_1799(null, 0));
        player.method_31548().set(20, new class_1799(null, 0));
        host.server.tick();
        assertTrue(player.effects.isEmpty());
    }

    @Test
    void theDashKeyPushesAWindBurstMaceHolderOncePerCooldown() {
        class_1799 mace = Host.mace(0, 0, 1);
        player.setHand(class_1268.field_5808, mace);
        player.field_6017 = 5;
        pressAndTick();
        assertEquals(10.0, player.velocity.field_1352, 1e-9);
        assertEquals(0.1, player.velocity.field_1351, 1e-9);
        assertEquals(0.0, player.velocity.field_1350, 1e-9);
        assertEquals(0.0, player.field_6017);
        assertEquals(List.of(class_3417.field_49044.comp_349()), host.world.sounds);
        assertTrue(player.method_7357().method_7904(mace));

        // After 20 ticks the cooldown still holds, so a second press leaves velocity at 10; after
        // 40 it has ended and the push adds another 10.
        host.serverTicks(20);
        pressAndTick();
        assertEquals(10.0, player.velocity.field_1352, 1e-9);

        host.serverTicks(20);
        assertFalse(player.method_7357().method_7904(mace));
        pressAndTick();
        assertEquals(20.0, player.velocity.field_1352, 1e-9);
    }

    @Test
    void noWindBurstOrNoMaceInHandGivesNoPush() {
        player.setHand(class_1268.field_5808, Host.mace(3, 0, 0));
        pressAndTick();
        // The hand is empty when the client tick reads the key, and a Wind Burst mace put in
        // before the server tick still gives no push or sound.
        player.setHand(class_1268.field_5808, new class_1799(null, 0));
        class_304.press(GLFW.GLFW_KEY_M);
        host.client.tick();
        player.setHand(class_1268.field_5808, Host.mace(0, 0, 1));
        host.server.tick();
        assertEquals(0.0, player.velocity.field_1352);
        assertTrue(host.world.sounds.isEmpty());
    }

    private void pressAndTick() {
        class_304.press(GLFW.GLFW_KEY_M);
        host.client.tick();
        host.server.tick();
    }
}
