/*
 * Hooks Item.onUseTick, which runs for every item being used, and acts only for a bow on the
 * server whose user has Tether Rig active in the main hand. Elapsed draw time is the use duration
 * minus the remaining ticks. Three crossbow loading sounds are played at fixed points of that
 * count through a shared helper.
 */
package com.renreno.mixin;

import com.renreno.entity.TetherRigUtil;
import com.renreno.upgrade.WeaponUpgrade;
import com.renreno.upgrade.WeaponUpgradeCompatibility;

import net.minecraft.core.Holder;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/** Plays crossbow loading sounds at ticks 1, 30 and 60 while a Tether Rig bow is drawn. */
@Mixin(Item.class)
abstract class TetherBowChargingSoundMixin {
	@Inject(method = "onUseTick", at = @At("HEAD"))
	private void thearcheryupdate$playTetherBowChargingSounds(Level level, LivingEntity user, ItemStack bow, int remainingUseTicks, CallbackInfo callbackInfo) {
		if (!(level instanceof ServerLevel serverLevel)
				|| !bow.is(Items.BOW)
				|| !WeaponUpgradeCompatibility.hasActiveMainHandUpgrade(user, bow, WeaponUpgrade.TETHER_RIG)) {
			return;
		}

		// If getUseDuration returns 72000 and 71970 ticks remain, heldTicks is 30 and the middle
		// sound plays.
		int heldTicks = bow.getUseDuration(user) - remainingUseTicks;
		if (heldTicks == 1) {
			play(serverLevel, user, SoundEvents.CROSSBOW_LOADING_START);
		} else if (heldTicks == 30) {
			play(serverLevel, user, SoundEvents.CROSSBOW_LOADING_MIDDLE);
		} else if (heldTicks == TetherRigUtil.TETHER_BOW_FULL_DRAW_TICKS) {
			play(serverLevel, user, SoundEvents.CROSSBOW_LOADING_END);
		}
	}

	private static void play(ServerLevel level, LivingEntity user, Holder<SoundEvent> sound) {
		// A null player sends the sound to every nearby player, including the user, at half volume
		// and normal pitch.
		level.playSound(null, user.getX(), user.getY(), user.getZ(), sound.value(), SoundSource.PLAYERS, 0.5F, 1.0F);
	}
}
