/*
 * Remaps the use duration that selects a bow's pulling model stage when the bow has an active
 * Tether Rig upgrade in the main hand, so that the longer tether draw still steps through the
 * usual stages. Other items, and bows without the upgrade, keep the vanilla value.
 */
package com.renreno.client.mixin;

import com.renreno.entity.TetherRigUtil;
import com.renreno.upgrade.WeaponUpgrade;
import com.renreno.upgrade.WeaponUpgradeCompatibility;

import net.minecraft.client.renderer.item.properties.numeric.UseDuration;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(UseDuration.class)
abstract class UseDurationMixin {
    @Inject(method = "useDuration", at = @At("RETURN"), cancellable = true)
    private static void thearcheryupdate$paceTetherBowPullingForSixtyTicks(
            ItemStack bow,
            LivingEntity owner,
            CallbackInfoReturnable<Integer> callbackInfo
    ) {
        if (bow.is(Items.BOW)
                && WeaponUpgradeCompatibility.hasActiveMainHandUpgrade(
                        owner,
                        bow,
                        WeaponUpgrade.TETHER_RIG
                )) {
            // Map the longer tether draw onto the bow's regular pulling stages
            int heldTicks = callbackInfo.getReturnValue();
            // Held ticks fall into three bands. At or past full draw the value is 18, and from the
            // pulling-1 start tick upward it is 13. Below that it is clamped to 0..12, so 7 stays
            // 7 and -2 becomes 0.
            if (heldTicks >= TetherRigUtil.TETHER_BOW_FULL_DRAW_TICKS) {
                callbackInfo.setReturnValue(18);
            } else if (heldTicks >= TetherRigUtil.TETHER_BOW_PULLING_1_START_TICK) {
                callbackInfo.setReturnValue(13);
            } else {
                callbackInfo.setReturnValue(Math.min(12, Math.max(0, heldTicks)));
            }
        }
    }
}
