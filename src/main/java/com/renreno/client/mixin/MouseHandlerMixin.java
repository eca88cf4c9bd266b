/*
 * Sends mouse scroll and mouse-look turning through the spyglass zoom and quiver selection
 * controllers. The scroll hook runs at the head of onScroll and may cancel it. The turn redirect
 * swaps out the single LocalPlayer.turn call inside turnPlayer, so vanilla still computes the
 * deltas and the zoom only rescales them.
 */
package com.renreno.client.mixin;

import com.renreno.client.QuiverSelectionController;
import com.renreno.client.SpyglassZoomController;

import net.minecraft.client.MouseHandler;
import net.minecraft.client.player.LocalPlayer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(MouseHandler.class)
abstract class MouseHandlerMixin {
    /** In game, the zoom takes the scroll first, then the quiver selection; a taken scroll leaves the hotbar alone. */
    @Inject(method = "onScroll", at = @At("HEAD"), cancellable = true)
    private void thearcheryupdate$consumeScroll(double horizontal, double vertical, CallbackInfo callbackInfo) {
        // Only the vertical amount reaches the controllers. The || short-circuits, so when the
        // zoom takes the scroll the quiver controller is not called at all, and one scroll event
        // changes at most one of them.
        if (SpyglassZoomController.consumeScrollIfZooming(vertical)
                || QuiverSelectionController.consumeScrollIfSelecting(vertical)) {
            // Cancelling at HEAD returns before any vanilla onScroll code runs, which is why the
            // hotbar selection stays put.
            callbackInfo.cancel();
        }
    }

    /** Both mouse deltas follow the zoom level's sensitivity. */
    @Redirect(method = "turnPlayer", at = @At(value = "INVOKE",
            target = "Lnet/minecraft/client/player/LocalPlayer;turn(DD)V"))
    private void thearcheryupdate$scaleTurn(LocalPlayer player, double yRotDelta, double xRotDelta) {
        // Yaw and pitch deltas go through modifyMouseDelta separately, and turn is then called
        // just as vanilla would, with the adjusted values.
        player.turn(SpyglassZoomController.modifyMouseDelta(yRotDelta), SpyglassZoomController.modifyMouseDelta(xRotDelta));
    }
}
