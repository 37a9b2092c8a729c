/*
 * Checks that mod startup registers the rune and the three ruin books under the mod id, with a
 * stack limit of 1 for the rune and 16 for each book, and that the item group lists the four in
 * that order.
 */
package fenterel;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1792;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

import org.junit.jupiter.api.Test;

class LoadTest {
    @Test
    void theLoaderRegistersTheFourItemsAndAddsThemToTheGroup() {
        class_1792 rune = item("fenterel");
        class_1792 density = item("density_ruin_book");
        class_1792 breach = item("breach_ruin_book");
        class_1792 wind = item("wind_burst_ruin_book");
        assertEquals(List.of(1, 16, 16, 16), List.of(rune.maxCount, density.maxCount, breach.maxCount, wind.maxCount));
        assertEquals(List.of(rune, density, breach, wind), ItemGroupEvents.entries(class_7706.field_41060));
    }

    /**
     * Looks each item up by a registry key built from the mod id and the given path.
     */
    private static class_1792 item(String path) {
        return class_7923.field_41178.method_29107(
                class_5321.method_29179(class_7924.field_41197, class_2960.method_60655(MaceEnchantRuins.MOD_ID, path)));
    }
}
