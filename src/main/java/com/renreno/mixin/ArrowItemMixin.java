/*
 * Before vanilla builds an arrow, TetherRigUtil is offered the same level, ammunition, owner and
 * firing weapon. A non-null hook arrow it returns replaces the vanilla arrow outright.
 */
package com.renreno.mixin;

import com.renreno.entity.HookArrow;
import com.renreno.entity.TetherRigUtil;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.arrow.AbstractArrow;
import net.minecraft.world.item.ArrowItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/** Returns a hook arrow instead of the normal arrow when Tether Rig provides one. */
@Mixin(ArrowItem.class)
abstract class ArrowItemMixin {
	@Inject(method = "createArrow", at = @At("HEAD"), cancellable = true)
	private void thearcheryupdate$createHookArrow(Level level, ItemStack ammunition, LivingEntity owner, ItemStack firedFromWeapon, CallbackInfoReturnable<AbstractArrow> callbackInfo) {
		var hook = TetherRigUtil.createHookArrow(level, ammunition, owner, firedFromWeapon);
		// A null result means no hook applies here, so the callback is left alone and vanilla
		// createArrow runs as usual.
		if (hook != null) {
			callbackInfo.setReturnValue(hook);
		}
	}
}
