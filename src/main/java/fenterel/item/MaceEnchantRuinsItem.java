/*
 * Lets a held rune item choose a ruin type and then raise or lower one enchantment level on the
 * stack held in the other hand. A use first reads a type: either the fixed type given to the
 * constructor or a string stored under RUIN_TYPE_KEY in the stack's class_9334.field_49628
 * component. If there is no type yet, the use writes one, picked from the sneak and sprint state.
 * Once a type exists, getRuinType, applyRuneToMace and removeRuneFromMace work together on the
 * other hand's stack and reuse one registry lookup pattern. The tooltip and glint overrides read
 * the same type string, and an empty string stands for "not selected".
 */
package fenterel.item;

import java.util.function.Consumer;

import net.minecraft.class_10712;
import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1836;
import net.minecraft.class_1887;
import net.minecraft.class_1893;
import net.minecraft.class_1937;
import net.minecraft.class_2378;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_5250;
import net.minecraft.class_5455;
import net.minecraft.class_6880;
import net.minecraft.class_7924;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

/**
 * Mace Enchant Runes Item
 * - First use: Select a ruin type
 * - Second use (with a mace in the other hand): Apply runes to that mace
 * - Dash can be stacked up to 3 levels, the others up to the enchantment's max level
 * - Sneaking: Remove one level from the mace in the other hand
 */
public class MaceEnchantRuinsItem extends class_1792 {

    // Constants
    private static final String RUIN_TYPE_KEY = "RuinType";

    /**
     * These strings are the values stored in the stack's compound and matched with equals in every
     * branch, so changing one breaks stacks that already hold the old value.
     */
    public static final String DENSITY_RUIN = "density";
    public static final String BREACH_RUIN = "breach";
    public static final String DASH_RUIN = "dash";
    // Fixed ruin type (null = use NBT)
    private final String fixedRuinType;

    /**
     * Leaves fixedRuinType null, so the type is read from each stack's own compound and is chosen
     * on the first use.
     */
    public MaceEnchantRuinsItem(class_1792.class_1793 settings) {
        super(settings);
        this.fixedRuinType = null;
    }

    /**
     * A non-empty fixedRuinType makes getRuinType return it for every stack. Use then skips the
     * selection step and goes straight to applying or removing, and setRuinType is never reached.
     */
    public MaceEnchantRuinsItem(class_1792.class_1793 settings, String fixedRuinType) {
        super(settings);
        this.fixedRuinType = fixedRuinType;
    }


    /**
     * Control runs from top to bottom in a fixed order: an early return on world.field_9236, then
     * either type selection (empty type) or, for a set type, a check for the other-hand stack,
     * removal when sneaking, or application otherwise. Every branch returns class_1269.field_5812
     * except the missing-mace hint.
     */
    @Override
    public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        // The rune stack and both hand stacks are read before the world.field_9236 check, but only
        // the branch past that check changes any of them.
        class_1799 ruinStack = user.method_5998(hand);
        class_1799 mainHandStack = user.method_5998(class_1268.field_5808);
        class_1799 offHandStack = user.method_5998(class_1268.field_5810);

        // Check whether the hand not holding the runes holds a mace
        boolean isOffhandRuin = hand == class_1268.field_5810 && mainHandStack.method_31574(class_1802.field_49814);
        boolean isMainHandRuin = hand == class_1268.field_5808 && offHandStack.method_31574(class_1802.field_49814);

        // This return comes before getRuinType and every write. When world.field_9236 is true,
        // nothing is selected, applied, removed or consumed.
        if (world.field_9236) {
            return class_1269.field_5812;
        }

        // Check if ruin type is set
        String ruinType = getRuinType(ruinStack);

        // The empty string returned by getRuinType when no type is stored sends control into
        // selection. A stack with a type goes to the apply/remove branch.
        if (ruinType.isEmpty()) {
            // Not selected yet, select the ruin type first
            // Sneak-use to select Breach, sneak + sprint or sprint to select Dash
            // Regular use to select Density
            if (user.method_5715() && user.method_5624()) {
                setRuinType(ruinStack, DASH_RUIN);
                user.method_7353(class_2561.method_43471("item.mace-enchant-ruins-cqdavtsq.fenterel.dash_selected").method_27692(class_124.field_1068), true);
            } else if (user.method_5715()) {
                setRuinType(ruinStack, BREACH_RUIN);
                user.method_7353(class_2561.method_43471("item.mace-enchant-ruins-cqdavtsq.fenterel.breach_selected").method_27692(class_124.field_1075), true);
            } else if (user.method_5624()) {
                setRuinType(ruinStack, DASH_RUIN);
                user.method_7353(class_2561.method_43471("item.mace-enchant-ruins-cqdavtsq.fenterel.dash_selected").method_27692(class_124.field_1068), true);
            } else {
                setRuinType(ruinStack, DENSITY_RUIN);
                user.method_7353(class_2561.method_43471("item.mace-enchant-ruins-cqdavtsq.fenterel.density_selected").method_27692(class_124.field_1061), true);
            }

            // The same sound plays whichever type was picked, and the selecting use consumes
            // nothing.
            world.method_43128(null, user.method_23317(), user.method_23318(), user.method_23321(),
                    class_3417.field_15119, class_3419.field_15248, 0.7f, 1.0f);
            return class_1269.field_5812;
        } else {
            // Ruin type is set, can apply it to the mace in the other hand
            if (!isOffhandRuin && !isMainHandRuin) {
                // This is the only path that returns class_1269.field_5811. It is reached when the
                // type is set but the other hand does not match class_1802.field_49814.
                user.method_7353(class_2561.method_43471("item.mace-enchant-ruins-cqdavtsq.fenterel.usage_hint").method_27692(class_124.field_1080), true);
                return class_1269.field_5811;
            }
            
            // Picks the opposite hand from the rune, using the flags computed above. At most one
            // flag can be true because each one requires a different hand value.
            class_1799 maceStack = isOffhandRuin ? mainHandStack : offHandStack;
            
            // Check if player is sneaking to remove runes
            if (user.method_5715()) {
                // Try to remove rune from mace
                boolean removed = removeRuneFromMace(world, maceStack, ruinType);

                // Removal never changes the rune stack: a successful removal costs no item, unlike
                // application.
                if (removed) {
                    world.method_43128(null, user.method_23317(), user.method_23318(), user.method_23321(),
                            class_3417.field_17484, class_3419.field_15248, 0.8f, 1.0f);

                    class_5250 message;
                    // Any type that is neither density nor breach falls through to the dash
                    // message, which includes a fixed type string outside the three constants.
                    if (ruinType.equals(DENSITY_RUIN)) {
                        message = class_2561.method_43471("item.mace-enchant-ruins-cqdavtsq.fenterel.density_removed");
                    } else if (ruinType.equals(BREACH_RUIN)) {
                        message = class_2561.method_43471("item.mace-enchant-ruins-cqdavtsq.fenterel.breach_removed");
                    } else {
                        message = class_2561.method_43471("item.mace-enchant-ruins-cqdavtsq.fenterel.dash_removed");
                    }

                    user.method_7353(message.method_27692(class_124.field_1054), true);
                } else {
                    world.method_43128(null, user.method_23317(), user.method_23318(), user.method_23321(),
                            class_3417.field_14833, class_3419.field_15248, 0.5f, 0.8f);
                    user.method_7353(class_2561.method_43471("item.mace-enchant-ruins-cqdavtsq.fenterel.remove_failed").method_27692(class_124.field_1061), true);
                }

                return class_1269.field_5812;
            } else {
                // Apply the ruin to the mace
                boolean success = applyRuneToMace(world, maceStack, ruinType);

                if (success) {
                    // Consume the rune item
                    ruinStack.method_7934(1);

                    world.method_43128(null, user.method_23317(), user.method_23318(), user.method_23321(),
                            class_3417.field_14559, class_3419.field_15248, 0.8f, 1.2f);

                    class_5250 message;
                    if (ruinType.equals(DENSITY_RUIN)) {
                        message = class_2561.method_43471("item.mace-enchant-ruins-cqdavtsq.fenterel.density_applied");
                    } else if (ruinType.equals(BREACH_RUIN)) {
                        message = class_2561.method_43471("item.mace-enchant-ruins-cqdavtsq.fenterel.breach_applied");
                    } else {
                        message = class_2561.method_43471("item.mace-enchant-ruins-cqdavtsq.fenterel.dash_applied");
                    }

                    user.method_7353(message.method_27692(class_124.field_1060), true);
                } else {
                    world.method_43128(null, user.method_23317(), user.method_23318(), user.method_23321(),
                            class_3417.field_14833, class_3419.field_15248, 0.5f, 0.8f);
                    // This message is shown for every false from applyRuneToMace, including the
                    // unknown-type case, not only for a stack at its cap.
                    user.method_7353(class_2561.method_43471("item.mace-enchant-ruins-cqdavtsq.fenterel.max_level").method_27692(class_124.field_1061), true);
                }

                return class_1269.field_5812;
            }
        }
    }

    /**
     * Apply a rune to the mace, increasing its enchantment level
     * Returns true if successful, false if already at max level
     */
    private boolean applyRuneToMace(class_1937 world, class_1799 maceStack, String ruinType) {
        // Gets the enchantment registry from the world's registry manager and resolves the entry
        // for the ruin type. It then reads the stack's current level from method_58657 and writes
        // currentLevel + 1 only when that is below the cap.
        class_5455 registryManager = world.method_30349();
        class_2378<class_1887> enchantmentRegistry = registryManager.method_30530(class_7924.field_41265);

        // Determine which enchantment to apply
        class_6880<class_1887> enchantment;
        if (ruinType.equals(DENSITY_RUIN)) {
            // The entry looked up by its class_1893 key is converted to the class_6880 form that
            // method_57536 and method_7978 take. The same two steps repeat in each branch.
            class_1887 densityEnchant = enchantmentRegistry.method_29107(class_1893.field_50157);
            enchantment = enchantmentRegistry.method_47983(densityEnchant);
        } else if (ruinType.equals(BREACH_RUIN)) {
            class_1887 breachEnchant = enchantmentRegistry.method_29107(class_1893.field_50158);
            enchantment = enchantmentRegistry.method_47983(breachEnchant);
        } else if (ruinType.equals(DASH_RUIN)) {
            class_1887 windBurstEnchant = enchantmentRegistry.method_29107(class_1893.field_50159);
            enchantment = enchantmentRegistry.method_47983(windBurstEnchant);
        } else {
            // An unrecognised type string returns false before any registry entry is used, and the
            // caller reports it as max_level.
            return false;
        }

        // Get current level
        int currentLevel = maceStack.method_58657().method_57536(enchantment);

        // Check max level (Dash is capped at 3, the others use the enchantment's max level)
        int maxLevel;
        if (ruinType.equals(DASH_RUIN)) {
            // Dash has a fixed cap of 3: level 2 becomes 3 and succeeds, and a further use at 3
            // returns false. The other types use the cap from comp_349().method_8183(). If that
            // cap were 5, levels 0 through 4 could each rise by one.
            maxLevel = 3;
        }
        else {
            maxLevel = enchantment.comp_349().method_8183();
        }
        // The >= check also refuses a stack that is already above the cap, so this method never
        // raises such a level further.
        if (currentLevel >= maxLevel) {
            return false;
        }

        // Set new level
        maceStack.method_7978(enchantment, currentLevel + 1);
        // Reaching this line means exactly one level was added to the other-hand stack.
        return true;
    }

    /**
     * Remove one rune level from the mace
     * Returns true if successful, false if no runes to remove
     */
    private boolean removeRuneFromMace(class_1937 world, class_1799 maceStack, String ruinType) {
        // Resolves the enchantment the same way as applyRuneToMace, so the two methods must keep
        // their type-to-key mapping in step.
        class_5455 registryManager = world.method_30349();
        class_2378<class_1887> enchantmentRegistry = registryManager.method_30530(class_7924.field_41265);

        // Determine which enchantment to remove
        class_6880<class_1887> enchantment;
        if (ruinType.equals(DENSITY_RUIN)) {
            class_1887 densityEnchant = enchantmentRegistry.method_29107(class_1893.field_50157);
            enchantment = enchantmentRegistry.method_47983(densityEnchant);
        } else if (ruinType.equals(BREACH_RUIN)) {
            class_1887 breachEnchant = enchantmentRegistry.method_29107(class_1893.field_50158);
            enchantment = enchantmentRegistry.method_47983(breachEnchant);
        } else if (ruinType.equals(DASH_RUIN)) {
            class_1887 windBurstEnchant = enchantmentRegistry.method_29107(class_1893.field_50159);
            enchantment = enchantmentRegistry.method_47983(windBurstEnchant);
        } else {
            return false;
        }

        // Get current level
        int currentLevel = maceStack.method_58657().method_57536(enchantment);

        // Check if there's anything to remove
        if (currentLevel <= 0) {
            // A level of zero or below means there is nothing to take away, and the caller plays
            // the failure sound and the remove_failed message.
            return false;
        }

        // Remove one level (or the enchantment entirely if it's level 1)
        int newLevel = currentLevel - 1;
        // Both branches call method_7978, and they differ only in the level passed. For example,
        // level 3 becomes 2, and level 1 becomes 0 through the else branch.
        if (newLevel > 0) {
            maceStack.method_7978(enchantment, newLevel);
        } else {
            // Remove the enchantment entirely by setting level to 0
            maceStack.method_7978(enchantment, 0);
        }

        // One level was removed. The level never goes below zero because the <= 0 guard above
        // returns first.
        return true;
    }
    /**
     * Get the ruin type of an ItemStack
     * A fixed ruin type takes precedence over the stored NBT
     */
    private String getRuinType(class_1799 stack) {
        // If we have a fixed ruin type, return it
        if (fixedRuinType != null) {
            // Returning here ignores any RuinType written into the stack's compound.
            return fixedRuinType;
        }

        // Otherwise, check NBT
        class_9279 nbtComponent = stack.method_58694(class_9334.field_49628);
        // Both a missing component and a missing key fall through to the final empty string, and a
        // key whose value method_10558 cannot supply becomes "" through orElse.
        if (nbtComponent != null) {
            class_2487 nbt = nbtComponent.method_57461();
            if (nbt.method_10545(RUIN_TYPE_KEY)) {
                return nbt.method_10558(RUIN_TYPE_KEY).orElse("");
            }
        }
        // This empty string is the "no type" marker that method_7836, method_67187 and method_7886
        // all test with isEmpty.
        return "";
    }
    /**
     * Set the ruin type in ItemStack NBT
     */
    private void setRuinType(class_1799 stack, String ruinType) {
        // Starts from the existing compound when the component is present, so any other keys in it
        // are carried into the rebuilt component that method_57379 stores.
        class_9279 nbtComponent = stack.method_58694(class_9334.field_49628);
        class_2487 nbt = nbtComponent != null ? nbtComponent.method_57461() : new class_2487();
        nbt.method_10582(RUIN_TYPE_KEY, ruinType);
        stack.method_57379(class_9334.field_49628, class_9279.method_57456(nbt));
    }

    /**
     * Builds the tooltip in sections: the title, a type line with its description (untyped,
     * density or breach), a usage header with the selection or application hint, advanced lines
     * when type.method_8035() is true, and then a details section for a set type.
     */
    @Override
    public void method_67187(class_1799 stack, class_1792.class_9635 context, class_10712 displayComponent, Consumer<class_2561> textConsumer, class_1836 type) {
        String ruinType = getRuinType(stack);

        // Title with description
        textConsumer.accept(class_2561.method_43471("item.mace-enchant-ruins-cqdavtsq.fenterel.tooltip.main").method_27692(class_124.field_1080));

        // Show current ruin type if set
        if (ruinType.isEmpty()) {
            textConsumer.accept(class_2561.method_43471("item.mace-enchant-ruins-cqdavtsq.fenterel.tooltip.untyped").method_27692(class_124.field_1054));
            textConsumer.accept(class_2561.method_43471("item.mace-enchant-ruins-cqdavtsq.fenterel.tooltip.select_type").method_27692(class_124.field_1063));
        } else if (ruinType.equals(DENSITY_RUIN)) {
            textConsumer.accept(class_2561.method_43471("item.mace-enchant-ruins-cqdavtsq.fenterel.tooltip.density")
                .method_27695(class_124.field_1061, class_124.field_1067));
            textConsumer.accept(class_2561.method_43471("item.mace-enchant-ruins-cqdavtsq.fenterel.tooltip.density_desc").method_27692(class_124.field_1079));
        } else if (ruinType.equals(BREACH_RUIN)) {
            textConsumer.accept(class_2561.method_43471("item.mace-enchant-ruins-cqdavtsq.fenterel.tooltip.breach")
                .method_27695(class_124.field_1075, class_124.field_1067));
            textConsumer.accept(class_2561.method_43471("item.mace-enchant-ruins-cqdavtsq.fenterel.tooltip.breach_desc").method_27692(class_124.field_1062));
        }

        textConsumer.accept(class_2561.method_43470(""));
        textConsumer.accept(class_2561.method_43471("item.mace-enchant-ruins-cqdavtsq.fenterel.tooltip.usage_header")
            .method_27695(class_124.field_1065, class_124.field_1073));

        if (ruinType.isEmpty()) {
            textConsumer.accept(class_2561.method_43471("item.mace-enchant-ruins-cqdavtsq.fenterel.tooltip.usage_type_selection").method_27692(class_124.field_1054));
        } else {
            textConsumer.accept(class_2561.method_43471("item.mace-enchant-ruins-cqdavtsq.fenterel.tooltip.usage_application").method_27692(class_124.field_1060));
        }

        // Advanced tooltip
        if (type.method_8035()) {
            // The advanced lines are added only when type.method_8035() is true. The raw stored
            // type string comes last and only for a set type.
            textConsumer.accept(class_2561.method_43470(""));
            textConsumer.accept(class_2561.method_43471("item.mace-enchant-ruins-cqdavtsq.fenterel.tooltip.advanced.header")
                .method_27692(class_124.field_1064));
            textConsumer.accept(class_2561.method_43471("item.mace-enchant-ruins-cqdavtsq.fenterel.tooltip.advanced.stackable")
                .method_27692(class_124.field_1076));
            textConsumer.accept(class_2561.method_43471("item.mace-enchant-ruins-cqdavtsq.fenterel.tooltip.advanced.levels")
                .method_27692(class_124.field_1076));
            if (!ruinType.isEmpty()) {
                textConsumer.accept(class_2561.method_43470("Ruin Type: " + ruinType)
                    .method_27692(class_124.field_1063));
            }
        }
        // The details header appears for any set type, but detail lines exist only for density and
        // breach.
        if (!ruinType.isEmpty()) {
            textConsumer.accept(class_2561.method_43470(""));
            textConsumer.accept(class_2561.method_43471("item.mace-enchant-ruins-cqdavtsq.fenterel.tooltip.details.header")
                .method_27695(class_124.field_1078, class_124.field_1073));
            if (ruinType.equals(DENSITY_RUIN)) {
                textConsumer.accept(class_2561.method_43471("item.mace-enchant-ruins-cqdavtsq.fenterel.tooltip.details.density1")
                    .method_27692(class_124.field_1080));
                textConsumer.accept(class_2561.method_43471("item.mace-enchant-ruins-cqdavtsq.fenterel.tooltip.details.density2")
                    .method_27692(class_124.field_1080));
            } else if (ruinType.equals(BREACH_RUIN)) {
                textConsumer.accept(class_2561.method_43471("item.mace-enchant-ruins-cqdavtsq.fenterel.tooltip.details.breach1")
                    .method_27692(class_124.field_1080));
                textConsumer.accept(class_2561.method_43471("item.mace-enchant-ruins-cqdavtsq.fenterel.tooltip.details.breach2")
                    .method_27692(class_124.field_1080));
            }
        }
    }

    /**
     * The glint follows the same emptiness test as selection, so it turns on as soon as a type is
     * stored or fixed.
     */
    @Override
    public boolean method_7886(class_1799 stack) {
        // Glint once a ruin type is set
        return !getRuinType(stack).isEmpty();
    }

    @Override
    public void method_7888(class_1799 stack, class_3218 world, class_1297 entity, class_1304 slot) {
    }
}
