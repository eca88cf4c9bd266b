/*
 * Sets the movement speed multiplier while a bow is drawn or a crossbow is still loading with
 * mobility fitting in the main hand. It replaces the vanilla multiplier passed in with 0.4 when
 * walking or 0.5 while sprint is held.
 */
package com.renreno.upgrade;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.CrossbowItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public final class MobilityFittingEffects {
    public static final float MOBILITY_WALK_MULTIPLIER = 0.4f;
    public static final float MOBILITY_SPRINT_MULTIPLIER = 0.5f;

    private MobilityFittingEffects() {
    }

    public static float itemUseSpeedMultiplier(
            LivingEntity user,
            ItemStack usingItem,
            float vanillaMultiplier,
            boolean sprintInputHeld
    ) {
        if (!isActiveWhilePreparing(user, usingItem)) {
            return vanillaMultiplier;
        }

        return sprintInputHeld ? MOBILITY_SPRINT_MULTIPLIER : MOBILITY_WALK_MULTIPLIER;
    }

    public static boolean isActiveWhilePreparing(LivingEntity user, ItemStack usingItem) {
        // There is no effect unless the user is mid-use and the used stack is the main-hand stack
        // with mobility fitting.
        if (!user.isUsingItem()
                || !WeaponUpgradeCompatibility.hasActiveMainHandUpgrade(user, usingItem, WeaponUpgrade.MOBILITY_FITTING)) {
            return false;
        }

        if (usingItem.is(Items.BOW)) {
            return true;
        }

        // A crossbow counts only while it is still charging, and once it is loaded the vanilla
        // multiplier applies again.
        return usingItem.is(Items.CROSSBOW) && !CrossbowItem.isCharged(usingItem);
    }
}
