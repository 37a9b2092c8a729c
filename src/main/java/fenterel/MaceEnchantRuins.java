/*
 * Registers four items (one that stacks to 1 and three book items that stack to 16, each built
 * with a tag string), adds them to a creative tab and wires the server side of the mace abilities.
 * Every server tick, each online player's inventory is scanned and two status effects are matched
 * to the highest Density and Breach levels found on any carried mace. A dash request from the
 * client is handled on the server thread: a held mace with Wind Burst and no running cooldown
 * pushes the player along the look direction, plays a sound and starts a 40-tick cooldown. The
 * static item fields stay null until onInitialize has run.
 */
package fenterel;

import java.util.function.Function;

import fenterel.item.MaceEnchantRuinsItem;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1661;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1887;
import net.minecraft.class_1893;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_5321;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MaceEnchantRuins implements ModInitializer {
	public static final String MOD_ID = "mace-enchant-ruins-cqdavtsq";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	/**
	 * Set once in onInitialize; anything that reads these before initialization gets null.
	 */
	public static class_1792 MACE_ENCHANT_RUINS_ITEM;
	public static class_1792 DENSITY_RUIN_BOOK;
	public static class_1792 BREACH_RUIN_BOOK;
	public static class_1792 WIND_RUIN_BOOK;

	@Override
	public void onInitialize() {
		LOGGER.info("Initializing Mace Enchant Ruins Mod!");

		class_2960 itemId = class_2960.method_60655(MOD_ID, "fenterel");
		class_5321<class_1792> itemKey = class_5321.method_29179(class_7924.field_41197, itemId);
		// The factory caps stacks at 1 for this item, while the three books below get 16; the
		// string given to each book constructor is the only thing that tells them apart.
		MACE_ENCHANT_RUINS_ITEM = registerItem(
				itemKey,
				settings -> new MaceEnchantRuinsItem(settings.method_7889(1)),
				new class_1792.class_1793().method_63686(itemKey).method_7889(1)
		);

		class_2960 densityId = class_2960.method_60655(MOD_ID, "density_ruin_book");
		class_5321<class_1792> densityKey = class_5321.method_29179(class_7924.field_41197, densityId);
		DENSITY_RUIN_BOOK = registerItem(
				densityKey,
				settings -> new MaceEnchantRuinsItem(settings.method_7889(16), "density"),
				new class_1792.class_1793().method_63686(densityKey).method_7889(16)
		);

		class_2960 breachId = class_2960.method_60655(MOD_ID, "breach_ruin_book");
		class_5321<class_1792> breachKey = class_5321.method_29179(class_7924.field_41197, breachId);
		BREACH_RUIN_BOOK = registerItem(
				breachKey,
				settings -> new MaceEnchantRuinsItem(settings.method_7889(16), "breach"),
				new class_1792.class_1793().method_63686(breachKey).method_7889(16)
		);

		class_2960 windId = class_2960.method_60655(MOD_ID, "wind_burst_ruin_book");
		class_5321<class_1792> windKey = class_5321.method_29179(class_7924.field_41197, windId);
		WIND_RUIN_BOOK = registerItem(
				windKey,
				settings -> new MaceEnchantRuinsItem(settings.method_7889(16), "dash"),
				new class_1792.class_1793().method_63686(windKey).method_7889(16)
		);

		// Listener order fixes the order in which the four items appear in the tab.
		ItemGroupEvents.modifyEntriesEvent(class_7706.field_41060).register(entries -> {
			entries.method_45421(MACE_ENCHANT_RUINS_ITEM);
			entries.method_45421(DENSITY_RUIN_BOOK);
			entries.method_45421(BREACH_RUIN_BOOK);
			entries.method_45421(WIND_RUIN_BOOK);
		});

		// Runs after every server tick, so effects added below with a 40-tick duration are
		// refreshed long before they can expire while a mace is carried.
		ServerTickEvents.END_SERVER_TICK.register(server -> {
			for (class_3222 player : server.method_3760().method_14571()) {
				syncEffectsWithMace(player);
			}
		});

		// Returning true lets every block break go ahead, so this listener never cancels one.
		PlayerBlockBreakEvents.BEFORE.register((world, player, pos, state, be) -> {
			return true;
		});

		// The payload type must be registered for client-to-server play before the receiver below
		// can decode it.
		PayloadTypeRegistry.playC2S().register(
				MaceDashPayload.ID,
				MaceDashPayload.CODEC
		);

		ServerPlayNetworking.registerGlobalReceiver(MaceDashPayload.ID, (payload, context) -> {
			// Network handlers run off the main thread, so all player and world access is moved
			// onto the server thread.
			context.server().execute(() -> {
				var player = context.player();
				if (player == null) return;

				var world = player.method_37908();
				if (world == null) return;

				var stack = player.method_6047();
				if (stack == null || !stack.method_31574(class_1802.field_49814)) return;

				var enchReg = world.method_30349().method_30530(class_7924.field_41265);
				var wind = enchReg.method_29107(class_1893.field_50159);
				var windEntry = enchReg.method_47983(wind);

				// A mace without Wind Burst reads level 0 and is ignored, so only Wind Burst maces
				// can dash.
				int level = stack.method_58657().method_57536(windEntry);
				if (level <= 0) return;

				// An active cooldown drops the request, which limits dashes to one every 40 ticks
				// however many packets arrive.
				if (player.method_7357().method_7904(stack)) return;

				// Only the look vector's x and z are scaled, and y is a fixed 0.1; looking level
				// along +x adds velocity (10, 0.1, 0), and tilting the view shrinks the horizontal
				// push.
				var look = player.method_5720();
				final double forwardScale = 10.0;
				final double yBoost = 0.1;

				if (!world.field_9236) {
					player.method_5762(look.field_1352 * forwardScale, yBoost, look.field_1350 * forwardScale);
					// Marking the velocity as changed gets the new motion to the client, and
					// zeroing fall distance keeps the dash from adding to fall damage.
					player.field_6007 = true;
					player.field_6017 = 0.0F;
				}

				world.method_60511(
						null,
						player.method_23317(),
						player.method_23318(),
						player.method_23321(),
						class_3417.field_49044,
						class_3419.field_15248,
						0.8F,
						1.0F
				);

				// The cooldown starts only after a successful dash, so rejected requests cost
				// nothing.
				player.method_7357().method_62835(stack, 40);
			});
		});
	}

	// Carried maces grant effects matching their highest Density and Breach levels
	private static void syncEffectsWithMace(class_3222 player) {
		// Enchantment entries are looked up from the world's registry each call, because
		// enchantment levels on a stack are keyed by registry entry.
		class_2378<class_1887> reg = player.method_37908().method_30349().method_30530(class_7924.field_41265);
		class_1887 dens = reg.method_29107(class_1893.field_50157);
		var densEntry = reg.method_47983(dens);
		class_1887 breach = reg.method_29107(class_1893.field_50158);
		var breachEntry = reg.method_47983(breach);

		int densityLevel = 0;
		int breachLevel = 0;
		boolean hasAnyMace = false;

		class_1661 inv = player.method_31548();
		int invSize = inv.method_5439();
		// Every inventory slot is checked, so a mace anywhere in the inventory counts, and the
		// highest level of each enchantment across all maces wins.
		for (int i = 0; i < invSize; i++) {
			class_1799 s = inv.method_5438(i);
			if (s != null && s.method_31574(class_1802.field_49814)) {
				hasAnyMace = true;
				densityLevel = Math.max(densityLevel, s.method_58657().method_57536(densEntry));
				breachLevel = Math.max(breachLevel, s.method_58657().method_57536(breachEntry));
			}
		}

		// With no mace at all, both effects are removed so they do not outlive the item.
		if (!hasAnyMace) {
			player.method_6016(class_1294.field_5914);
			player.method_6016(class_1294.field_5904);
			return;
		}

		if (densityLevel > 0) {
			// Amplifier is level minus one because amplifier 0 is effect level I; Density III
			// gives amplifier 2. The flags make the effect ambient, without particles, but with
			// its icon shown.
			int amp = Math.max(0, densityLevel - 1);
			player.method_6092(
					new class_1293(class_1294.field_5914, 40, amp, true, false, true)
			);
		} else {
			player.method_6016(class_1294.field_5914);
		}

		if (breachLevel > 0) {
			int amp = Math.max(0, breachLevel - 1);
			player.method_6092(
					new class_1293(class_1294.field_5904, 40, amp, true, false, true)
			);
		} else {
			player.method_6016(class_1294.field_5904);
		}
	}

	/**
	 * The registry key is applied to the settings again before the factory builds the item, then
	 * the item is registered in the item registry under that same key and returned with its
	 * concrete type.
	 */
	private static <T extends class_1792> T registerItem(
			class_5321<class_1792> key,
			Function<class_1792.class_1793, T> factory,
			class_1792.class_1793 settings
	) {
		class_1792.class_1793 idSettings = settings.method_63686(key);
		T item = factory.apply(idSettings);
		return class_2378.method_39197(class_7923.field_41178, key, item);
	}
}
