/*
 * Computes how bow upgrades change draw time and arrow spread, and each effect applies only when
 * the bow is the exact stack in the user's main hand. fullDrawTicks sets the draw length.
 * toVanillaPowerTicks rescales held time to the vanilla 20-tick draw, so it can be fed to code
 * that expects that scale. The two spread methods shrink inaccuracy for precision fitting as
 * charge rises.
 */
package com.renreno.upgrade;

import com.renreno.entity.TetherRigUtil;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public final class BowUpgradeEffects {
    public static final int VANILLA_FULL_DRAW_TICKS = 20;
    public static final float PRECISION_DRAW_MULTIPLIER = 1.1f;
    public static final float SWIFT_DRAW_MULTIPLIER = 0.8f;
    public static final float PRECISION_FULL_DRAW_SPREAD_MULTIPLIER = 0.35f;

    private BowUpgradeEffects() {
    }

    /**
     * Tether rig returns its own fixed draw time and ignores other fittings. Otherwise precision
     * (1.1) and swift (0.8) multiply together, so both give 20 * 0.88 = 17.6, which rounds to 18,
     * and the result is never below 1 tick.
     */
    public static int fullDrawTicks(ItemStack bow, LivingEntity user) {
        if (WeaponUpgradeCompatibility.hasActiveMainHandUpgrade(user, bow, WeaponUpgrade.TETHER_RIG)) {
            return TetherRigUtil.TETHER_BOW_FULL_DRAW_TICKS;
        }
        float multiplier = 1.0f;
        if (WeaponUpgradeCompatibility.hasActiveMainHandUpgrade(user, bow, WeaponUpgrade.PRECISION_FITTING)) {
            multiplier *= PRECISION_DRAW_MULTIPLIER;
        }
        if (WeaponUpgradeCompatibility.hasActiveMainHandUpgrade(user, bow, WeaponUpgrade.SWIFT_FITTING)) {
            multiplier *= SWIFT_DRAW_MULTIPLIER;
        }

        return Math.max(1, Math.round(VANILLA_FULL_DRAW_TICKS * multiplier));
    }

    public static int toVanillaPowerTicks(ItemStack bow, LivingEntity user, int heldTicks) {
        // With a 16-tick swift draw, 8 held ticks scale by 20/16 to 10 vanilla ticks.
        // fullDrawTicks is at least 1, so the division never has a zero divisor.
        float scaledTicks = heldTicks * (VANILLA_FULL_DRAW_TICKS / (float) fullDrawTicks(bow, user));
        return Math.max(0, Math.round(scaledTicks));
    }

    public static float spreadMultiplier(ItemStack bow, LivingEntity user, int heldTicks) {
        if (!WeaponUpgradeCompatibility.hasActiveMainHandUpgrade(user, bow, WeaponUpgrade.PRECISION_FITTING)) {
            return 1.0f;
        }

        // Charge is held ticks over full draw, clamped to 0-1, and spread falls linearly from 1.0
        // to 0.35. For example, 11 of 22 ticks gives 0.675.
        float charge = Mth.clamp(heldTicks / (float) fullDrawTicks(bow, user), 0.0f, 1.0f);
        return Mth.lerp(charge, 1.0f, PRECISION_FULL_DRAW_SPREAD_MULTIPLIER);
    }

    /**
     * Follows the same curve as spreadMultiplier but takes a charge already on the 0-1 scale,
     * clamping it first.
     */
    public static float spreadMultiplierForPower(ItemStack bow, LivingEntity user, float normalizedPower) {
        if (!WeaponUpgradeCompatibility.hasActiveMainHandUpgrade(user, bow, WeaponUpgrade.PRECISION_FITTING)) {
            return 1.0f;
        }

        return Mth.lerp(Mth.clamp(normalizedPower, 0.0f, 1.0f), 1.0f, PRECISION_FULL_DRAW_SPREAD_MULTIPLIER);
    }
}
