/*
 * Wraps vanilla projectile firing and ammo use. Around shoot, TetherRigUtil marks the central
 * projectile before anything spawns and closes its firing context once the projectiles exist, so
 * the two calls must stay paired. For server-side players, useAmmo is taken over in three cases
 * checked in order: a Tether Rig main-hand weapon firing a plain arrow from a quiver, a pending
 * quiver source for this weapon, and a special arrow item. Anything else falls through to vanilla.
 */
package com.renreno.mixin;

import com.renreno.entity.TetherRigUtil;
import com.renreno.item.ModItems;
import com.renreno.item.QuiverAmmoSource;
import com.renreno.item.QuiverAmmunition;
import com.renreno.upgrade.WeaponUpgrade;
import com.renreno.upgrade.WeaponUpgradeCompatibility;

import java.util.List;

import net.minecraft.core.component.DataComponents;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Unit;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.ProjectileWeaponItem;
import net.minecraft.world.item.enchantment.EnchantmentHelper;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(ProjectileWeaponItem.class)
abstract class ProjectileWeaponItemMixin {
	@Inject(method = "shoot", at = @At("HEAD"))
	private void thearcheryupdate$markCentralTetherProjectileAtFire(ServerLevel level, LivingEntity shooter, InteractionHand hand, ItemStack weapon, List<ItemStack> projectiles, float power, float uncertainty, boolean critical, LivingEntity targetOverride, CallbackInfo callbackInfo) {
		TetherRigUtil.markCentralProjectileAtFire(shooter, hand, weapon, projectiles);
	}

	@Inject(method = "shoot", at = @At("RETURN"))
	private void thearcheryupdate$clearTetherFiringContextAfterProjectilesExist(ServerLevel level, LivingEntity shooter, InteractionHand hand, ItemStack weapon, List<ItemStack> projectiles, float power, float uncertainty, boolean critical, LivingEntity targetOverride, CallbackInfo callbackInfo) {
		TetherRigUtil.finishFiringContext();
	}

	/** Handles ammo use for Tether Rig normal arrows, pending quiver sources and special arrows. */
	@Inject(method = "useAmmo", at = @At("HEAD"), cancellable = true)
	private static void thearcheryupdate$consumeExcludedSpecialArrowWithInfinity(ItemStack weapon, ItemStack projectile, LivingEntity holder, boolean forceInfinite, CallbackInfoReturnable<ItemStack> callbackInfo) {
		// This runs for every caller, including non-players and client-side calls, before any
		// early return.
		TetherRigUtil.clearLegacyTetherMarker(projectile);
		// Non-player holders and client-side calls fall through to vanilla useAmmo.
		if (!(holder instanceof Player player) || !(holder.level() instanceof ServerLevel serverLevel)) {
			return;
		}
		// A Tether Rig main-hand weapon firing a plain arrow from a quiver: the quiver's own
		// selection, or a plain arrow found in a quiver.
		if (WeaponUpgradeCompatibility.hasActiveMainHandUpgrade(holder, weapon, WeaponUpgrade.TETHER_RIG)
				&& projectile.is(Items.ARROW) && (QuiverAmmunition.isSelectedByQuiver(player, projectile) || QuiverAmmunition.isTetherNormalArrowFromQuiver(player, projectile))) {
			// Mirrors vanilla free-ammo rules: forced infinity, infinite materials, or an
			// enchantment such as Infinity reducing the use of one arrow to zero.
			boolean vanillaAllowsFreeNormalArrow = forceInfinite
					|| holder.hasInfiniteMaterials()
					|| EnchantmentHelper.processAmmoUse(serverLevel, weapon, projectile, 1) == 0;
			if (vanillaAllowsFreeNormalArrow) {
				// A free shot returns a one-arrow copy marked intangible, the vanilla marker for
				// an arrow that can't be picked up, and takes nothing from the inventory.
				var virtualUse = projectile.copyWithCount(1);
				virtualUse.set(DataComponents.INTANGIBLE_PROJECTILE, Unit.INSTANCE);
				callbackInfo.setReturnValue(virtualUse);
				return;
			}
			// The quiver's selection is spent first; consumeSelected gives EMPTY when no quiver has it selected.
			ItemStack selectedArrow = QuiverAmmunition.consumeSelected(player, projectile);
			callbackInfo.setReturnValue(selectedArrow.isEmpty() ? QuiverAmmunition.consumeTetherNormalArrow(player, projectile) : selectedArrow);
			return;
		}

		QuiverAmmoSource source = QuiverAmmunition.takePendingSource(player, weapon);
		if (source != null) {
			// Here, enchantment-based free use applies only when the source is a vanilla arrow.
			// Infinite materials or forceInfinite make any source free.
			boolean freeUse = holder.hasInfiniteMaterials()
					|| forceInfinite
					|| source.isVanillaArrow() && EnchantmentHelper.processAmmoUse(serverLevel, weapon, source.projectileToken(), 1) == 0;
			if (freeUse) {
				// For a free use, the source's projectile token is marked intangible and
				// consumeOne is never called.
				var virtualProjectile = source.projectileToken();
				virtualProjectile.set(DataComponents.INTANGIBLE_PROJECTILE, Unit.INSTANCE);
				callbackInfo.setReturnValue(virtualProjectile);
			} else {
				callbackInfo.setReturnValue(source.consumeOne(player));
			}
			return;
		}

		// Non-special projectiles that reach this point go to vanilla useAmmo.
		if (!ModItems.isSpecialArrow(projectile)) return;

		// An empty special stack yields EMPTY without touching the inventory.
		if (projectile.isEmpty()) {
			callbackInfo.setReturnValue(ItemStack.EMPTY);
			return;
		}

		if (!forceInfinite && !holder.hasInfiniteMaterials()) {
			// split(1) moves one arrow out of the stack. A stack of one becomes empty, and that
			// emptied stack is then removed from the player's inventory.
			var used = projectile.split(1);
			if (projectile.isEmpty()) {
				player.getInventory().removeItem(projectile);
			}
			callbackInfo.setReturnValue(used);
			return;
		}

		// With forced infinity or infinite materials, an intangible one-arrow copy is fired and
		// the special arrow stack stays as it was.
		var creativeCopy = projectile.copyWithCount(1);
		creativeCopy.set(DataComponents.INTANGIBLE_PROJECTILE, Unit.INSTANCE);
		callbackInfo.setReturnValue(creativeCopy);
	}
}
