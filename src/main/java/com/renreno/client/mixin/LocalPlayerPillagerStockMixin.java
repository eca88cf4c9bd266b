/*
 * Lets mobility fitting upgrades change the local player's movement multiplier while an item is in
 * use. The vanilla multiplier, the item in use and whether the sprint key is held all go to
 * MobilityFittingEffects, and its answer replaces the return value. The sprint state comes from
 * the key binding in client options, not from the player.
 */
package com.renreno.client.mixin;

import com.renreno.upgrade.MobilityFittingEffects;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(LocalPlayer.class)
abstract class LocalPlayerPillagerStockMixin {
    @Inject(method = "itemUseSpeedMultiplier", at = @At("RETURN"), cancellable = true)
    private void thearcheryupdate$applyMobilityFittingMovement(CallbackInfoReturnable<Float> callbackInfo) {
        LocalPlayer player = (LocalPlayer) (Object) this;
        float multiplier = MobilityFittingEffects.itemUseSpeedMultiplier(
                player,
                player.getUseItem(),
                callbackInfo.getReturnValue(),
                Minecraft.getInstance().options.keySprint.isDown()
        );
        callbackInfo.setReturnValue(multiplier);
    }
}
