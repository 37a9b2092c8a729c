/*
 * Drives the rune items through use and tooltip calls: a blank rune takes a type from the player's
 * sneaking and sprinting on the server, each typed rune adds one level of its enchantment to a
 * mace in the other hand up to a cap, sneaking removes a level instead, and unknown or missing
 * targets give fixed messages. The helpers put a full stack in a hand and collect tooltip lines as
 * plain strings.
 */
package fenterel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1887;
import net.minecraft.class_2487;
import net.minecraft.class_1893;
import net.minecraft.class_3222;
import net.minecraft.class_5321;
import net.minecraft.class_746;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

import org.junit.jupiter.api.Test;

class RuinItemTest {
    private final Host host = new Host();
    private final class_3222 player = host.player;
    private final class_1792 blank = MaceEnchantRuins.MACE_ENCHANT_RUINS_ITEM;

    @Test
    void aBlankRuneTakesItsTypeFromMovementOnTheServerOnly() {
        // Each row is sneaking, sprinting, the stored type and the expected message; sprinting
        // wins when both are set, so the last two rows match.
        Object[][] cases = {{false, false, "density", "Ruin type: Density"}, {true, false, "breach", "Ruin type: Breach"},
                {false, true, "dash", "Ruin type: Wind Burst"}, {true, true, "dash", "Ruin type: Wind Burst"}};
        for (Object[] c : cases) {
            // A fresh stack each round keeps the previous case's stored type from carrying over.
            class_1799 rune = hold(blank, class_1268.field_5808);
            player.sneaking = (boolean) c[0];
            player.sprinting = (boolean) c[1];
            assertFalse(blank.method_7886(rune));
            assertEquals(class_1269.field_5812, blank.method_7836(host.world, player, class_1268.field_5808));
            // The type is read from the stack's stored compound under the key RuinType, and the
            // glint checked below turns on once it is set.
            assertEquals(c[2], rune.method_58694(class_9334.field_49628).method_57461().method_10558("RuinType").orElseThrow());
            assertEquals(c[3], Host.lastMessage(player));
            assertTrue(blank.method_7886(rune));
        }

        class_1799 rune = hold(blank, class_1268.field_5808);
        class_746 clientPlayer = host.client.field_1724;
        // On the client the use still succeeds, but no type is stored and no message is sent.
        assertEquals(class_1269.field_5812, blank.method_7836(clientPlayer.method_37908(), clientPlayer, class_1268.field_5808));
        assertNull(rune.method_58694(class_9334.field_49628));
        assertTrue(clientPlayer.messages.isEmpty());
    }

    @Test
    void eachRuneAddsOneLevelFromEitherHandUpToItsCap() {
        apply(MaceEnchantRuins.DENSITY_RUIN_BOOK, class_1893.field_50157, 5, "Density added to the mace.");
        apply(MaceEnchantRuins.BREACH_RUIN_BOOK, class_1893.field_50158, 4, "Breach added to the mace.");
        apply(MaceEnchantRuins.WIND_RUIN_BOOK, class_1893.field_50159, 3, "Wind Burst added to the mace.");
    }

    /**
     * Runs cap + 1 uses of one 16-book stack, swapping hands each time: odd attempts hold the
     * books in the main hand, even ones in the off hand. For Density, cap 5, the sixth use leaves
     * the level at 5 and the books at 16 - 5 = 11, and reports the max-level message.
     */
    private void apply(class_1792 book, class_5321<class_1887> enchantment, int cap, String applied) {
        class_1799 mace = Host.mace(0, 0, 0);
        class_1799 books = new class_1799(book, 16);
        for (int level = 1; level <= cap + 1; level++) {
            class_1268 runeHand = level % 2 == 0 ? class_1268.field_5810 : class_1268.field_5808;
            player.setHand(runeHand, books);
            player.setHand(runeHand == class_1268.field_5808 ? class_1268.field_5810 : class_1268.field_5808, mace);
            assertEquals(class_1269.field_5812, book.method_7836(host.world, player, runeHand));
            assertEquals(Math.min(level, cap), Host.level(mace, enchantment));
            assertEquals(16 - Math.min(level, cap), books.method_7947());
            assertEquals(level > cap ? "The mace is already at the max level." : applied, Host.lastMessage(player));
        }
    }

    @Test
    void sneakingTakesOneLevelOffUntilNoneIsLeft() {
        class_1799 mace = Host.mace(0, 2, 0);
        class_1799 books = hold(MaceEnchantRuins.BREACH_RUIN_BOOK, class_1268.field_5808);
        player.setHand(class_1268.field_5810, mace);
        player.sneaking = true;
        // Starting from Breach 2, each sneaking use removes one level, 2 to 1 to 0, without
        // consuming books.
        for (int level = 1; level >= 0; level--) {
            assertEquals(class_1269.field_5812, MaceEnchantRuins.BREACH_RUIN_BOOK.method_7836(host.world, player, class_1268.field_5808));
            assertEquals(level, Host.level(mace, class_1893.field_50158));
            assertEquals("One level of Breach removed.", Host.lastMessage(player));
        }
        // At level 0 the enchantment is gone entirely, and the stack still holds all 16 books.
        assertTrue(mace.method_58657().levels().isEmpty());
        assertEquals(16, books.method_7947());
        MaceEnchantRuins.BREACH_RUIN_BOOK.method_7836(host.world, player, class_1268.field_5808);
        assertEquals("The mace has no level of this ruin to remove.", Host.lastMessage(player));
    }

    @Test
    void anUnknownStoredTypeIsNeitherAppliedNorRemoved() {
        class_1799 rune = hold(blank, class_1268.field_5808);
        class_2487 nbt = new class_2487();
        nbt.method_10582("RuinType", "fire");
        // A stored type the mod does not know is treated as capped on apply and as absent on
        // removal, and the rune is not consumed.
        rune.method_57379(class_9334.field_49628, class_9279.method_57456(nbt));
        player.setHand(class_1268.field_5810, Host.mace(0, 0, 0));
        blank.method_7836(host.world, player, class_1268.field_5808);
        assertEquals("The mace is already at the max level.", Host.lastMessage(player));
        assertEquals(1, rune.method_7947());
        player.sneaking = true;
        blank.method_7836(host.world, player, class_1268.field_5808);
        assertEquals("The mace has no level of this ruin to remove.", Host.lastMessage(player));
    }

    @Test
    void aTypedRuneWithoutAMaceGivesTheHint() {
        hold(MaceEnchantRuins.DENSITY_RUIN_BOOK, class_1268.field_5808);
        // With the off hand empty the use passes and prints a hint.
        assertEquals(class_1269.field_5811, MaceEnchantRuins.DENSITY_RUIN_BOOK.method_7836(host.world, player, class_1268.field_5808));
        assertEquals("Hold a mace in your other hand to use this ruin.", Host.lastMessage(player));
    }

    @Test
    void theTooltipFollowsTheTypeAndShowsAdvancedLinesOnlyWhenAsked() {
        // The blank plain tooltip only explains how to pick a type; the advanced Density tooltip
        // adds a Details block with stack size, caps and stored type, which the plain Breach
        // tooltip omits.
        assertEquals(List.of("Puts enchantments on a mace.", "No ruin type yet", "Use to pick a type", "", "Usage:",
                "Use: Density, sneak: Breach, sprint: Wind Burst"), tooltip(blank, class_1836.PLAIN));
        assertEquals(List.of("Puts enchantments on a mace.", "Density Ruin", "Adds one level of Density", "", "Usage:",
                "Use with a mace in the other hand; sneak to remove a level", "", "Details:", "Stacks up to 16",
                "Density up to 5, Breach up to 4, Wind Burst up to 3", "Ruin Type: density", "", "Effect:",
                "More damage the farther you fall", "Carrying it grants an effect"),
                tooltip(MaceEnchantRuins.DENSITY_RUIN_BOOK, class_1836.ADVANCED));
        assertEquals(List.of("Puts enchantments on a mace.", "Breach Ruin", "Adds one level of Breach", "", "Usage:",
                "Use with a mace in the other hand; sneak to remove a level", "", "Effect:", "Hits pierce armor",
                "Carrying it grants an effect"), tooltip(MaceEnchantRuins.BREACH_RUIN_BOOK, class_1836.PLAIN));
    }

    private List<String> tooltip(class_1792 item, class_1836 type) {
        List<String> lines = new ArrayList<>();
        // Builds the tooltip for a new single-item stack with null context arguments, collecting
        // each line as plain text.
        item.method_67187(new class_1799(item, 1), null, null, text -> lines.add(text.getString()), type);
        return lines;
    }

    private class_1799 hold(class_1792 item, class_1268 hand) {
        // Fills the hand with a stack at the item's max count, so books give 16.
        class_1799 stack = new class_1799(item, item.maxCount);
        player.setHand(hand, stack);
        return stack;
    }
}
