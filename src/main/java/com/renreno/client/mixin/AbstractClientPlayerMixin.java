/*
 * After vanilla getFieldOfViewModifier returns, its result and the first-person flag go to
 * SpyglassZoomController.modifyFov, and that value replaces the returned field of view modifier;
 * cancellable is set so that setReturnValue is allowed.
 */
package com.renreno.client.mixin;

import com.renreno.client.SpyglassZoomController;

import net.minecraft.client.player.AbstractClientPlayer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(AbstractClientPlayer.class)
abstract class AbstractClientPlayerMixin {
    @Inject(method = "getFieldOfViewModifier", at = @At("RETURN"), cancellable = true)
    private void thearcheryupdate$applySpyglassZoom(
            boolean firstPerson,
            float effectScale,
            CallbackInfoReturnable<Float> callbackInfo
    ) {
        callbackInfo.setReturnValue(
                SpyglassZoomController.modifyFov(firstPerson, callbackInfo.getReturnValue())
        );
    }
}
