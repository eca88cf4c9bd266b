/*
 * Runs at the head of every getSignal query. Only ServerLevel instances are checked, so client
 * levels and other SignalGetter implementers keep vanilla signals.
 */
package com.renreno.mixin;

import com.renreno.entity.VirtualRedstoneUtil;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.SignalGetter;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/** Reports full signal strength at positions marked active by VirtualRedstoneUtil. */
@Mixin(SignalGetter.class)
interface SignalGetterMixin {
	@Inject(method = "getSignal", at = @At("HEAD"), cancellable = true)
	private void thearcheryupdate$virtualSourceSignal(BlockPos position, Direction direction, CallbackInfoReturnable<Integer> cir) {
		// The direction is ignored, so an active position reports power toward every side.
		// Inactive positions fall through to vanilla getSignal.
		if (this instanceof ServerLevel level && VirtualRedstoneUtil.isActive(level, position)) {
			cir.setReturnValue(15);
		}
	}
}
