/*
 * Clears the client's tether visuals at the head of Minecraft.disconnect, so the reset runs before
 * any vanilla disconnect work and on every call, whichever path leads to disconnecting.
 */
package com.renreno.client.mixin;

import com.renreno.client.TetherVisualState;

import net.minecraft.client.Minecraft;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Minecraft.class)
abstract class MinecraftMixin {
    /** Leaving the world drops every rope, so none outlives its connection. */
    @Inject(method = "disconnect", at = @At("HEAD"))
    private void thearcheryupdate$clearTethers(CallbackInfo callbackInfo) {
        TetherVisualState.clear();
    }
}
