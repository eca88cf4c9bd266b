package com.renreno.mixin;

import com.renreno.entity.AnchorControlArrow;
import com.renreno.entity.FractureUtil;
import com.renreno.entity.HookArrow;
import com.renreno.entity.RicochetArrow;
import com.renreno.entity.SpecialArrow;
import com.renreno.entity.TetherRigUtil;
import com.renreno.item.QuiverAmmunition;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.arrow.AbstractArrow;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

/** Joins an arrow's entity hit and its pickup to the mod's arrows, tether and quivers. */
@Mixin(AbstractArrow.class)
abstract class AbstractArrowMixin {
	/**
	 * Applies the ricochet and fracture damage bonuses to the hurt call, then hands its outcome to
	 * the arrow's own impact effects or to the tether.
	 */
	@Redirect(method = "onHitEntity", at = @At(value = "INVOKE", target = "Lnet/minecraft/world/entity/Entity;hurtOrSimulate(Lnet/minecraft/world/damagesource/DamageSource;F)Z"))
	private boolean thearcheryupdate$hurtAndResolveImpact(Entity target, DamageSource source, float damage) {
		var arrow = (AbstractArrow) (Object) this;
		if (arrow instanceof RicochetArrow ricochet) {
			damage *= ricochet.getDamageMultiplier();
		}
		if (target instanceof LivingEntity living && FractureUtil.appliesTo(living, arrow)) {
			damage *= FractureUtil.DAMAGE_MULTIPLIER;
		}
		boolean damageAccepted = target.hurtOrSimulate(source, damage);
		if (target instanceof LivingEntity living) {
			if (arrow instanceof SpecialArrow special) {
				special.onDirectImpactResolved(living, damageAccepted);
			} else if (arrow instanceof AnchorControlArrow anchor) {
				anchor.onDirectImpactResolved(living, damageAccepted);
			} else if (arrow instanceof HookArrow) {
				TetherRigUtil.onHitEntity(arrow, living, damageAccepted);
			}
		}
		return damageAccepted;
	}

	/** A picked-up arrow fills the player's quivers first; only the rest goes to the inventory. */
	@Redirect(method = "tryPickup", at = @At(value = "INVOKE", target = "Lnet/minecraft/world/entity/player/Inventory;add(Lnet/minecraft/world/item/ItemStack;)Z"))
	private boolean thearcheryupdate$pickUpIntoQuiversFirst(Inventory inventory, ItemStack stack, Player player) {
		if (QuiverAmmunition.absorbPickup(player, stack) > 0) {
			QuiverAmmunition.playPickupFeedback(player);
		}
		return stack.isEmpty() || inventory.add(stack);
	}
}
