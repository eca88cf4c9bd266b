/*
 * Keeps creative-mode storage in step after a limited bundle takes part in an inventory click. One
 * hook runs when the bundle is used on a slot returns, and the other when a cursor stack used on
 * the bundle returns. The changed storage stack and the player go to CreativeStorageSynchronizer
 * only when the method returned true, which means it handled the click; a false result leaves
 * everything as it was.
 */
package com.renreno.client.mixin;

import com.renreno.client.CreativeStorageSynchronizer;
import com.renreno.item.LimitedBundleItem;

import net.minecraft.world.entity.SlotAccess;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ClickAction;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(LimitedBundleItem.class)
abstract class LimitedBundleItemCreativeMixin {
    @Inject(method = "overrideStackedOnOther", at = @At("RETURN"))
    private void thearcheryupdate$syncCreativeStorageAfterSlotInteraction(
            ItemStack storage,
            Slot slot,
            ClickAction action,
            Player player,
            CallbackInfoReturnable<Boolean> callbackInfo
    ) {
        if (callbackInfo.getReturnValue()) {
            CreativeStorageSynchronizer.synchronizeModifiedStorage(player, storage);
        }
    }

    @Inject(method = "overrideOtherStackedOnMe", at = @At("RETURN"))
    private void thearcheryupdate$syncCreativeStorageAfterCursorInteraction(
            ItemStack storage,
            ItemStack incoming,
            Slot slot,
            ClickAction action,
            Player player,
            SlotAccess access,
            CallbackInfoReturnable<Boolean> callbackInfo
    ) {
        if (callbackInfo.getReturnValue()) {
            CreativeStorageSynchronizer.synchronizeModifiedStorage(player, storage);
        }
    }
}
