/*
 * Taking a mace out of a crafting-result slot is checked against a server-wide cap, and a
 * successful take is announced to everyone. The HEAD hook counts maces across all online players'
 * inventories and cancels the take when three or more exist. The TAIL hook then broadcasts who
 * crafted it. Because a cancel at HEAD returns from the method early, the announcement is only
 * sent for takes that passed the cap.
 */
package fenterel.mixin;

import net.minecraft.class_124;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1734;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2561;
import net.minecraft.server.MinecraftServer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1735.class)
public abstract class CraftingLimitMixin {
    @Inject(method = "onTakeItem", at = @At("HEAD"), cancellable = true)
    private void mace_ruins$limitMaceCrafting(class_1657 player, class_1799 stack, CallbackInfo ci) {
        // Only care about crafting result slot when taken out
        if (!((Object) this instanceof class_1734)) return;
        if (!stack.method_31574(class_1802.field_49814)) return;
        MinecraftServer server = player.method_5682();
        if (server == null) return;
        // The cap counts items, not stacks. One player holding two maces and another holding one
        // gives existing = 3, which blocks the take.
        int existing = countMaces(server);
        if (existing >= 3) {
            player.method_7353(class_2561.method_43470("Crafting blocked: Only 3 maces may exist at a time (currently " + existing + ").")
                    .method_27692(class_124.field_1061), true);
            // Cancel the take
            ci.cancel();
        }
    }

    @Inject(method = "onTakeItem", at = @At("TAIL"))
    private void mace_ruins$announceMaceCraft(class_1657 player, class_1799 stack, CallbackInfo ci) {
        if (!((Object) this instanceof class_1734)) return;
        if (!stack.method_31574(class_1802.field_49814)) return;
        MinecraftServer server = player.method_5682();
        // When method_5682 returns null there is no player list to message, so nothing is
        // broadcast.
        if (server == null) return;
        class_2561 msg = class_2561.method_43470(player.method_5477().getString() + " crafted a Mace").method_27692(class_124.field_1065);
        server.method_3760().method_14571().forEach(p -> p.method_64398(msg));
    }

    /**
     * Adds up the stack sizes of every slot holding a mace across the listed players. Maces in
     * containers or lying on the ground are not counted.
     */
    private static int countMaces(MinecraftServer server) {
        int total = 0;
        for (class_1657 p : server.method_3760().method_14571()) {
            class_1661 inv = p.method_31548();
            int size = inv.method_5439();
            for (int i = 0; i < size; i++) {
                class_1799 s = inv.method_5438(i);
                if (!s.method_7960() && s.method_31574(class_1802.field_49814)) total += s.method_7947();
            }
        }
        return total;
    }
}
