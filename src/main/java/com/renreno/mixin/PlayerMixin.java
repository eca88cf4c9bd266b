/*
 * Rewrites the result of Player.getProjectile after vanilla has found ammunition, so every caller
 * asking for a weapon's projectile gets the adjusted stack.
 */
package com.renreno.mixin;

import com.renreno.entity.TetherRigUtil;
import com.renreno.item.QuiverAmmunition;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/** The ammunition a bow or crossbow picks: a quiver's selected arrow first, limited by the tether rig. */
@Mixin(Player.class)
abstract class PlayerMixin {
	@Inject(method = "getProjectile", at = @At("RETURN"), cancellable = true)
	private void thearcheryupdate$selectQuiverAmmunition(ItemStack weapon, CallbackInfoReturnable<ItemStack> callbackInfo) {
		// The double cast reaches the Player instance this mixin is merged into.
		var player = (Player) (Object) this;
		// Order matters: QuiverAmmunition.select sees vanilla's pick first, and the tether rig
		// filters whatever that returns, so the rig has the final say.
		callbackInfo.setReturnValue(TetherRigUtil.selectAllowedAmmunition(player, weapon,
				QuiverAmmunition.select(player, weapon, callbackInfo.getReturnValue())));
	}
}
