/*
 * Decides whether an upgrade may be installed on a weapon or combined with others, and whether an
 * upgrade is currently active. canInstall and canMerge share isCompatibleSet, whose single rule is
 * that tether rig cannot sit alongside any other upgrade. The effect classes call
 * hasActiveMainHandUpgrade to require the stack to be in the main hand.
 */
package com.renreno.upgrade;

import java.util.Collection;
import java.util.LinkedHashSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public final class WeaponUpgradeCompatibility {
    private WeaponUpgradeCompatibility() {
    }

    /**
     * Rejects unsupported weapons and duplicates, then tests the existing upgrades plus the
     * candidate as one set. For example, adding swift fitting to a bow with tether rig fails.
     */
    public static boolean canInstall(ItemStack weapon, WeaponUpgrade candidate) {
        if (!supportsWeapon(weapon, candidate) || WeaponUpgradeData.has(weapon, candidate)) {
            return false;
        }

        return isCompatibleSet(append(WeaponUpgradeData.getAll(weapon), candidate));
    }

    public static boolean canMerge(Collection<WeaponUpgrade> upgrades) {
        return isCompatibleSet(upgrades);
    }

    public static boolean supportsWeapon(ItemStack weapon, WeaponUpgrade upgrade) {
        return switch (upgrade.weaponType()) {
            case BOW -> weapon.is(Items.BOW);
            case CROSSBOW -> weapon.is(Items.CROSSBOW);
            case BOW_OR_CROSSBOW -> weapon.is(Items.BOW) || weapon.is(Items.CROSSBOW);
        };
    }

    public static boolean hasActiveMainHandUpgrade(LivingEntity holder, ItemStack weapon, WeaponUpgrade upgrade) {
        // The comparison is by reference, so an equal copy of the main-hand stack doesn't count,
        // and an offhand weapon never activates upgrades here.
        return holder.getMainHandItem() == weapon && WeaponUpgradeData.has(weapon, upgrade);
    }

    public static boolean hasActiveMainHandUpgrade(LivingEntity holder, WeaponUpgrade upgrade) {
        return hasActiveMainHandUpgrade(holder, holder.getMainHandItem(), upgrade);
    }

    /**
     * Returns true unless tether rig is present alongside anything else, so an empty collection
     * passes.
     */
    private static boolean isCompatibleSet(Collection<WeaponUpgrade> upgrades) {
        if (!upgrades.contains(WeaponUpgrade.TETHER_RIG)) {
            return true;
        }

        return upgrades.size() == 1 && upgrades.contains(WeaponUpgrade.TETHER_RIG);
    }

    private static Collection<WeaponUpgrade> append(Collection<WeaponUpgrade> existing, WeaponUpgrade candidate) {
        // The LinkedHashSet drops a duplicate candidate and keeps the existing order.
        LinkedHashSet<WeaponUpgrade> combined = new LinkedHashSet<>(existing);
        combined.add(candidate);
        return combined;
    }
}
