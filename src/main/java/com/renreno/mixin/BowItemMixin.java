/*
 * Changes a bow's release at two points inside releaseUsing: the draw-power lookup and the spread
 * argument handed to shoot. The held ticks are first mapped to an equivalent vanilla tick count
 * and fed to vanilla's own power curve. The spread is then scaled by a multiplier taken from the
 * resulting power, recovered from the shot velocity.
 */
package com.renreno.mixin;

import java.util.List;

import com.renreno.upgrade.BowUpgradeEffects;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyArg;
import org.spongepowered.asm.mixin.injection.Redirect;

/** Precision, Swift and the tether rig change a bow's full-draw time, and Precision its spread. */
@Mixin(BowItem.class)
abstract class BowItemMixin {
	/**
	 * heldTicks is the value vanilla passes to getPowerForTime; the trailing parameters are
	 * releaseUsing's own arguments, captured so the upgrade lookup can see the bow and its user.
	 */
	@Redirect(method = "releaseUsing", at = @At(value = "INVOKE", target = "Lnet/minecraft/world/item/BowItem;getPowerForTime(I)F"))
	private float thearcheryupdate$upgradedDrawPower(int heldTicks, ItemStack bow, Level level, LivingEntity user, int remainingUseTicks) {
		// Only the input to vanilla's curve changes, so the shape and cap of the power curve stay
		// vanilla's.
		return BowItem.getPowerForTime(BowUpgradeEffects.toVanillaPowerTicks(bow, user, heldTicks));
	}

	/** The shot's velocity is three times the draw power, so the power is velocity / 3. */
	@ModifyArg(method = "releaseUsing", at = @At(value = "INVOKE", target = "Lnet/minecraft/world/item/BowItem;shoot(Lnet/minecraft/server/level/ServerLevel;Lnet/minecraft/world/entity/LivingEntity;Lnet/minecraft/world/InteractionHand;Lnet/minecraft/world/item/ItemStack;Ljava/util/List;FFZLnet/minecraft/world/entity/LivingEntity;)V"), index = 6)
	private float thearcheryupdate$precisionSpread(ServerLevel level, LivingEntity shooter, InteractionHand hand, ItemStack bow, List<ItemStack> projectiles, float velocity, float uncertainty, boolean critical, LivingEntity target) {
		// index 6 is the uncertainty float, the seventh argument of shoot; for example a velocity
		// of 3.0 gives a power of 1.0, full draw, and that power picks the multiplier.
		return uncertainty * BowUpgradeEffects.spreadMultiplierForPower(bow, shooter, velocity / 3.0F);
	}
}
