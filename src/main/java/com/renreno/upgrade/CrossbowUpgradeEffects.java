/*
 * Adjusts crossbow charge time and projectile inaccuracy for installed upgrades, and each takes
 * effect only when the crossbow is the exact stack in the user's main hand. chargeDuration
 * replaces the vanilla duration passed in, and projectileInaccuracy scales the vanilla inaccuracy
 * passed in.
 */
package com.renreno.upgrade;

import com.renreno.entity.TetherRigUtil;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantments;

public final class CrossbowUpgradeEffects {
    public static final float SWIFT_CHARGE_MULTIPLIER = 0.8f;
    public static final float PRECISION_CHARGE_MULTIPLIER = 1.1f;
    public static final int FITTING_MIN_CHARGE_TICKS = 8;
    public static final float PRECISION_INACCURACY_MULTIPLIER = 0.35f;

    private CrossbowUpgradeEffects() {
    }

    public static int chargeDuration(ItemStack crossbow, LivingEntity user, int vanillaDuration) {
        // Tether rig ignores the vanilla duration: it takes its base time minus a per-level Quick
        // Charge reduction, floored at its minimum. The enchantment lookup in the user's registry
        // throws if the entry is missing.
        if (WeaponUpgradeCompatibility.hasActiveMainHandUpgrade(user, crossbow, WeaponUpgrade.TETHER_RIG)) {
            int quickChargeLevel = crossbow.getEnchantments().getLevel(
                    user.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(Enchantments.QUICK_CHARGE)
            );
            return Math.max(TetherRigUtil.TETHER_CROSSBOW_MIN_CHARGE_TICKS,
                    TetherRigUtil.TETHER_CROSSBOW_BASE_CHARGE_TICKS - quickChargeLevel * TetherRigUtil.TETHER_CROSSBOW_QUICK_CHARGE_REDUCTION_PER_LEVEL);
        }
        // Otherwise precision (1.1) and swift (0.8) scale the vanilla duration together, so 25
        // ticks with both gives 25 * 0.88 = 22. The result is never below 8 ticks, even when the
        // vanilla duration is shorter.
        float multiplier = 1.0f;
        if (WeaponUpgradeCompatibility.hasActiveMainHandUpgrade(user, crossbow, WeaponUpgrade.PRECISION_FITTING)) {
            multiplier *= PRECISION_CHARGE_MULTIPLIER;
        }
        if (WeaponUpgradeCompatibility.hasActiveMainHandUpgrade(user, crossbow, WeaponUpgrade.SWIFT_FITTING)) {
            multiplier *= SWIFT_CHARGE_MULTIPLIER;
        }
        return Math.max(FITTING_MIN_CHARGE_TICKS, Math.round(vanillaDuration * multiplier));
    }

    public static float projectileInaccuracy(ItemStack crossbow, LivingEntity user, float vanillaInaccuracy) {
        if (!WeaponUpgradeCompatibility.hasActiveMainHandUpgrade(user, crossbow, WeaponUpgrade.PRECISION_FITTING)) {
            return vanillaInaccuracy;
        }

        // Precision cuts inaccuracy to 35%, so 1.0 becomes 0.35.
        return vanillaInaccuracy * PRECISION_INACCURACY_MULTIPLIER;
    }
}
