/*
 * Exercises behaviour added to the vanilla mace: using one with Wind Burst pushes the player
 * forward and starts a cooldown, right-clicking it in an inventory strips every ruin and refunds
 * books, and taking a crafted mace is refused once three are held across the server's players. The
 * private helpers perform inventory clicks, compare velocity and count maces.
 */
package fenterel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1734;
import net.minecraft.class_1735;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1893;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_5536;
import net.minecraft.class_746;

import org.junit.jupiter.api.Test;

class MixinTest {
    private final Host host = new Host();
    private final class_3222 player = host.player;
    private final class_1792 maceItem = class_1802.field_49814;

    @Test
    void usingAWindBurstMaceDashesOncePerCooldown() {
        class_1799 mace = Host.mace(0, 0, 1);
        player.setHand(class_1268.field_5808, mace);
        // With Wind Burst 1 and the look along +x, the push is 3.0 forward and 0.08 up; at level 3
        // below it is 4.0, so the forward push grows by 0.5 per level.
        assertEquals(class_1269.field_5812, maceItem.method_7836(host.world, player, class_1268.field_5808));
        assertVelocity(3.0, 0.08);
        assertTrue(player.method_7357().method_7904(mace));

        assertEquals(class_1269.field_5811, maceItem.method_7836(host.world, player, class_1268.field_5808));
        assertVelocity(3.0, 0.08);

        // Forty ticks let the cooldown run out, and velocity is zeroed because pushes add to it
        // rather than replace it.
        host.serverTicks(40);
        player.velocity = new class_243(0, 0, 0);
        mace.method_7978(Host.entry(class_1893.field_50159), 3);
        assertEquals(class_1269.field_5812, maceItem.method_7836(host.world, player, class_1268.field_5808));
        assertVelocity(4.0, 0.08);

        class_746 clientPlayer = host.client.field_1724;
        player.setHand(class_1268.field_5808, Host.mace(0, 0, 1));
        // On the client world the use still succeeds and starts the client player's cooldown, but
        // no push is applied there.
        assertEquals(class_1269.field_5812, maceItem.method_7836(clientPlayer.method_37908(), clientPlayer, class_1268.field_5808));
        assertEquals(0, clientPlayer.velocity.field_1352);
        assertTrue(clientPlayer.method_7357().method_7904(mace));

        player.velocity = new class_243(0, 0, 0);
        player.setHand(class_1268.field_5808, Host.mace(2, 0, 0));
        assertEquals(class_1269.field_5811, maceItem.method_7836(host.world, player, class_1268.field_5808));
        assertVelocity(0, 0);
    }

    @Test
    void rightClickStripsTheMaceAndRefundsBooksDroppingWhatDoesNotFit() {
        class_1792 filler = new class_1792(new class_1792.class_1793().method_7889(1));
        // Fills main slots 1 to 34 with items that stack to 1, so slot 35 is the only free main
        // slot when refunds are inserted.
        for (int slot = 1; slot < class_1661.OFF_HAND - 1; slot++) player.method_31548().set(slot, new class_1799(filler, 1));
        class_1799 mace = Host.mace(2, 1, 3);
        player.method_31548().set(0, mace);

        // The click type other than right-click leaves the mace alone and reports the click
        // unhandled.
        assertFalse(click(mace, class_5536.field_27013));
        assertEquals(3, Host.level(mace, class_1893.field_50159));

        assertTrue(click(mace, class_5536.field_27014));
        assertEquals(List.of(0, 0, 0), List.of(Host.level(mace, class_1893.field_50157),
                Host.level(mace, class_1893.field_50158), Host.level(mace, class_1893.field_50159)));
        assertTrue(mace.method_58657().levels().isEmpty());
        // Density is refunded first and takes the free slot as 2 books; Breach (1) and Wind Burst
        // (3) no longer fit and are dropped in that order.
        class_1799 refunded = player.method_31548().method_5438(class_1661.OFF_HAND - 1);
        assertTrue(refunded.method_31574(MaceEnchantRuins.DENSITY_RUIN_BOOK));
        assertEquals(2, refunded.method_7947());
        assertEquals(2, player.dropped.size());
        assertTrue(player.dropped.get(0).method_31574(MaceEnchantRuins.BREACH_RUIN_BOOK));
        assertEquals(1, player.dropped.get(0).method_7947());
        assertTrue(player.dropped.get(1).method_31574(MaceEnchantRuins.WIND_RUIN_BOOK));
        assertEquals(3, player.dropped.get(1).method_7947());
        assertEquals("Removed all mace ruins and refunded books.", Host.lastMessage(player));

        // A mace with no ruins left is not handled and sends no second message.
        assertFalse(click(mace, class_5536.field_27014));
        assertEquals(1, player.messages.size());
    }

    @Test
    void craftingAMaceIsRefusedAtThreeHeldAndAnnouncedBelow() {
        class_3222 other = host.server.addPlayer("Other");
        class_1799 pair = new class_1799(maceItem, 2);
        player.method_31548().set(5, pair);
        other.method_31548().set(5, new class_1799(maceItem, 1));

        // Two maces here plus one with the other player make three, so taking from the crafting
        // result slot is refused: the player still counts 2 and only the crafter is told.
        new class_1734().method_7667(player, new class_1799(maceItem, 1));
        assertEquals(2, maces(player));
        assertEquals("Crafting blocked: Only 3 maces may exist at a time (currently 3).", Host.lastMessage(player));
        assertTrue(other.messages.isEmpty());

        // Emptying the other player's slot drops the total to two, so this craft goes through and
        // both players hear of it.
        other.method_31548().set(5, new class_1799(null, 0));
        new class_1734().method_7667(player, new class_1799(maceItem, 1));
        assertEquals(3, maces(player));
        assertEquals("Player crafted a Mace", Host.lastMessage(player));
        assertEquals("Player crafted a Mace", Host.lastMessage(other));

        // Taking from a plain slot is not treated as crafting: the count reaches 4 with no limit
        // check and no announcement.
        new class_1735().method_7667(player, new class_1799(maceItem, 1));
        assertEquals(4, maces(player));
        assertEquals(1, other.messages.size());
    }

    private boolean click(class_1799 mace, class_5536 clickType) {
        // Clicks with an empty cursor stack and a plain slot; the return value is whether the mace
        // handled the click.
        return maceItem.method_31565(mace, new class_1799(null, 0), new class_1735(), clickType, player, null);
    }

    private void assertVelocity(double forward, double up) {
        assertEquals(forward, player.velocity.field_1352, 1e-9);
        assertEquals(up, player.velocity.field_1351, 1e-9);
        assertEquals(0, player.velocity.field_1350, 1e-9);
    }

    private static int maces(class_1657 player) {
        int total = 0;
        for (int i = 0; i < player.method_31548().method_5439(); i++) {
            class_1799 stack = player.method_31548().method_5438(i);
            if (stack.method_31574(class_1802.field_49814)) total += stack.method_7947();
        }
        return total;
    }
}
