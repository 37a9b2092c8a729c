/*
 * Using a mace that carries the wind ruin enchantment turns into a mostly horizontal dash. The
 * HEAD hook on item use reads the enchantment level and skips when the item is on cooldown. It
 * then pushes the player along their look direction with a small fixed lift, plays a sound, starts
 * a 40-tick cooldown, and sets a result that cancels the normal use.
 */
package fenterel.mixin;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1887;
import net.minecraft.class_1893;
import net.minecraft.class_1937;
import net.minecraft.class_2378;
import net.minecraft.class_243;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_6880;
import net.minecraft.class_7924;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1792.class)
public abstract class MaceItemUseMixin {
    @Inject(method = "use(Lnet/minecraft/world/World;Lnet/minecraft/entity/player/PlayerEntity;Lnet/minecraft/util/Hand;)Lnet/minecraft/util/ActionResult;", at = @At("HEAD"), cancellable = true)
    private void mace_ruins$dashOnUse(class_1937 world, class_1657 user, class_1268 hand, CallbackInfoReturnable<class_1269> cir) {
        class_1799 stack = user.method_5998(hand);
        if (!stack.method_31574(class_1802.field_49814)) return;
        class_2378<class_1887> enchReg = world.method_30349().method_30530(class_7924.field_41265);
        class_1887 wind = enchReg.method_29107(class_1893.field_50159);
        class_6880<class_1887> windEntry = enchReg.method_47983(wind);
        int level = stack.method_58657().method_57536(windEntry);
        if (level <= 0) return;

        // Cooldown check
        if (user.method_7357().method_7904(stack)) return;

        // Give dash velocity
        class_243 look = user.method_5720();
        // Dash distance/power scales slightly with level
        double speed = 3.0 + 0.5 * Math.max(0, level - 1);
        // Small vertical lift
        double upward = 0.08;
        // The velocity and the two field updates happen only when field_9236 is false, while the
        // sound, cooldown and result below run either way.
        if (!world.field_9236) {
            user.method_5762(look.field_1352 * speed, upward, look.field_1350 * speed);
            user.field_6007 = true;
            user.field_6017 = 0.0;
        }

        // Sound and cooldown
        world.method_60511(null, user.method_23317(), user.method_23318(), user.method_23321(), class_3417.field_49044, class_3419.field_15248, 0.8F, 1.0F);
        user.method_7357().method_62835(stack, 40); // 2 seconds

        cir.setReturnValue(class_1269.field_5812);
    }
}
