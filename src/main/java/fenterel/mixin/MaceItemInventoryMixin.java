/*
 * Intercepts clicks on items in inventory slots so that clicking a mace with click type
 * field_27014 strips its three ruin enchantments and hands back their books. Each enchantment is
 * resolved through the world's registry and the mace's levels are read. Any that are present are
 * cleared, one ruin book is refunded per level, and the click is reported as handled so the
 * default click behavior is skipped. Clicks on other items, other click types, and maces with none
 * of the three enchantments fall through untouched.
 */
package fenterel.mixin;

import fenterel.MaceEnchantRuins;

import net.minecraft.class_124;
import net.minecraft.class_1657;
import net.minecraft.class_1735;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1887;
import net.minecraft.class_1893;
import net.minecraft.class_1937;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_5536;
import net.minecraft.class_5630;
import net.minecraft.class_6880;
import net.minecraft.class_7924;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1792.class)
public abstract class MaceItemInventoryMixin {
    @Inject(method = "onClicked(Lnet/minecraft/item/ItemStack;Lnet/minecraft/item/ItemStack;Lnet/minecraft/screen/slot/Slot;Lnet/minecraft/util/ClickType;Lnet/minecraft/entity/player/PlayerEntity;Lnet/minecraft/inventory/StackReference;)Z",
            at = @At("HEAD"), cancellable = true)
    private void mace_ruins$removeRuinsOnRightClick(class_1799 maceStack, class_1799 cursorStack, class_1735 slot, class_5536 clickType, class_1657 player, class_5630 cursorRef, CallbackInfoReturnable<Boolean> cir) {
        if (clickType != class_5536.field_27014) return;
        if (maceStack == null || !maceStack.method_31574(class_1802.field_49814)) return;
        class_1937 world = player.method_37908();
        class_2378<class_1887> enchReg = world.method_30349().method_30530(class_7924.field_41265);
        class_1887 density = enchReg.method_29107(class_1893.field_50157);
        class_1887 breach = enchReg.method_29107(class_1893.field_50158);
        class_1887 wind = enchReg.method_29107(class_1893.field_50159);
        // Each enchantment is looked up by key and then wrapped as a registry entry, because the
        // stack's enchantment component below is queried by entry rather than by the raw
        // enchantment.
        class_6880<class_1887> densEntry = enchReg.method_47983(density);
        class_6880<class_1887> breachEntry = enchReg.method_47983(breach);
        class_6880<class_1887> windEntry = enchReg.method_47983(wind);

        int densLvl = maceStack.method_58657().method_57536(densEntry);
        int breachLvl = maceStack.method_58657().method_57536(breachEntry);
        int windLvl = maceStack.method_58657().method_57536(windEntry);
        // A level of 0 means the enchantment is absent. Returning here leaves a mace without ruins
        // to the normal click handling.
        if (densLvl <= 0 && breachLvl <= 0 && windLvl <= 0) return;

        // Remove any of our ruins enchants
        if (densLvl > 0) maceStack.method_7978(densEntry, 0);
        if (breachLvl > 0) maceStack.method_7978(breachEntry, 0);
        if (windLvl > 0) maceStack.method_7978(windEntry, 0);

        // Refund ruin books
        refund(player, new class_1799(MaceEnchantRuins.DENSITY_RUIN_BOOK, densLvl));
        refund(player, new class_1799(MaceEnchantRuins.BREACH_RUIN_BOOK, breachLvl));
        refund(player, new class_1799(MaceEnchantRuins.WIND_RUIN_BOOK, windLvl));

        if (!world.field_9236) {
            player.method_7353(class_2561.method_43470("Removed all mace ruins and refunded books.").method_27692(class_124.field_1054), true);
        }
        // Setting the return value cancels the original method and reports the click as consumed.
        cir.setReturnValue(true);
    }

    /**
     * Tries to insert the stack into the player's inventory. When method_7394 reports failure, the
     * stack is passed to method_7328 instead.
     */
    private static void refund(class_1657 player, class_1799 stack) {
        if (stack.method_7960() || stack.method_7947() <= 0) return;
        if (!player.method_31548().method_7394(stack)) {
            player.method_7328(stack, false);
        }
    }
}
