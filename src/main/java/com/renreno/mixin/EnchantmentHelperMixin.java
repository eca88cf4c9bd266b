/*
 * Whenever EnchantmentHelper sets or updates a stack's enchantments, a stack that carries any
 * weapon upgrade has WeaponUpgradeData.restoreNormalLore run after the vanilla write. Both hooks
 * share one helper, so the rule for when lore is refreshed lives in a single place.
 */
package com.renreno.mixin;

import com.renreno.upgrade.WeaponUpgradeData;

import java.util.function.Consumer;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.ItemEnchantments;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(EnchantmentHelper.class)
abstract class EnchantmentHelperMixin {
	@Inject(method = "setEnchantments", at = @At("TAIL"))
	private static void thearcheryupdate$refreshLoreAfterSet(ItemStack stack, ItemEnchantments enchantments, CallbackInfo callbackInfo) {
		refreshUpgradeLore(stack);
	}

	/**
	 * RETURN rather than TAIL makes the refresh run at every return point of updateEnchantments.
	 */
	@Inject(method = "updateEnchantments", at = @At("RETURN"))
	private static void thearcheryupdate$refreshLoreAfterUpdate(ItemStack stack, Consumer<ItemEnchantments.Mutable> updater, CallbackInfoReturnable<ItemEnchantments> callbackInfo) {
		refreshUpgradeLore(stack);
	}

	private static void refreshUpgradeLore(ItemStack stack) {
		// Stacks without upgrades are left untouched.
		if (!WeaponUpgradeData.getAll(stack).isEmpty()) {
			WeaponUpgradeData.restoreNormalLore(stack);
		}
	}
}
