/*
 * Adjusts a crossbow's charge duration after vanilla has computed it, and the inaccuracy passed to
 * shoot when it fires. The duration hook is static because it targets the static
 * getChargeDuration. Both hooks hand the vanilla value to CrossbowUpgradeEffects along with the
 * crossbow and its user, and use what it returns.
 */
package com.renreno.mixin;

import java.util.List;

import com.renreno.upgrade.CrossbowUpgradeEffects;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.CrossbowItem;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyArg;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/** Precision, Swift and the tether rig change a crossbow's charge time, and Precision its inaccuracy. */
@Mixin(CrossbowItem.class)
abstract class CrossbowItemMixin {
	/**
	 * Injecting at RETURN lets vanilla finish its own calculation first, so the upgrades adjust
	 * the final vanilla duration.
	 */
	@Inject(method = "getChargeDuration", at = @At("RETURN"), cancellable = true)
	private static void thearcheryupdate$upgradedChargeDuration(ItemStack crossbow, LivingEntity user, CallbackInfoReturnable<Integer> callbackInfo) {
		// setReturnValue replaces what every caller of getChargeDuration receives, so charging and
		// any other reader of the duration see the upgraded value.
		callbackInfo.setReturnValue(CrossbowUpgradeEffects.chargeDuration(crossbow, user, callbackInfo.getReturnValue()));
	}

	/**
	 * index 6 is the inaccuracy float, the seventh argument of shoot as called from
	 * performShooting.
	 */
	@ModifyArg(method = "performShooting", at = @At(value = "INVOKE", target = "Lnet/minecraft/world/item/CrossbowItem;shoot(Lnet/minecraft/server/level/ServerLevel;Lnet/minecraft/world/entity/LivingEntity;Lnet/minecraft/world/InteractionHand;Lnet/minecraft/world/item/ItemStack;Ljava/util/List;FFZLnet/minecraft/world/entity/LivingEntity;)V"), index = 6)
	private float thearcheryupdate$precisionInaccuracy(ServerLevel level, LivingEntity shooter, InteractionHand hand, ItemStack crossbow, List<ItemStack> projectiles, float power, float inaccuracy, boolean critical, LivingEntity target) {
		// Unlike the bow hook, no multiplier is applied here: the vanilla inaccuracy goes in and
		// the returned value is used whole.
		return CrossbowUpgradeEffects.projectileInaccuracy(crossbow, shooter, inaccuracy);
	}
}
