/*
 * Client side of the dash: registers a key binding that defaults to M and, at the end of every
 * client tick, sends one dash payload for each queued press while a mace is held in the main hand.
 * The server repeats the mace, enchantment and cooldown checks, so this side only filters
 * requests.
 */
package fenterel;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_1802;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3675;
import net.minecraft.class_746;

import org.lwjgl.glfw.GLFW;

@Environment(EnvType.CLIENT)
public class MaceEnchantRuinsClient implements ClientModInitializer {
	private static class_304 DASH_KEY;

	@Override
	public void onInitializeClient() {
		DASH_KEY = KeyBindingHelper.registerKeyBinding(new class_304(
				"key." + MaceEnchantRuins.MOD_ID + ".wind_burst_dash",
				class_3675.class_307.field_1668,
				GLFW.GLFW_KEY_M,
				"category." + MaceEnchantRuins.MOD_ID
		));

		ClientTickEvents.END_CLIENT_TICK.register(client -> {
			// Each call consumes one recorded press, so the loop sends a request for every press
			// made since the last tick instead of dropping extras.
			while (DASH_KEY.method_1436()) {
				tryDash(client);
			}
		});
	}

	private static void tryDash(class_310 client) {
		// No local player exists outside a world, so presses on menus are ignored.
		if (client.field_1724 == null) return;
		class_746 player = client.field_1724;

		var stack = player.method_6047();
		if (stack == null || !stack.method_31574(class_1802.field_49814)) return;

		ClientPlayNetworking.send(new MaceDashPayload(true));
	}
}
