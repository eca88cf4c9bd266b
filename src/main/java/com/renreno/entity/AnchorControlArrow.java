/*
 * Base for arrows that apply anchor control. On the server, a direct hit whose damage was accepted
 * passes the target to AnchorControlUtil.tryApply. On the client, each tick emits coloured
 * entity-effect particles whose colour comes from the arrow's pickup item. Every constructor
 * stores a one-item copy of the ammo stack.
 */
package com.renreno.entity;

import com.renreno.item.SpecialArrowPresentation;

import net.minecraft.core.particles.ColorParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.arrow.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class AnchorControlArrow extends AbstractArrow {
	protected AnchorControlArrow(EntityType<? extends AbstractArrow> type, Level level) {
		super(type, level);
	}

	protected AnchorControlArrow(
			EntityType<? extends AbstractArrow> type,
			Level level,
			LivingEntity shooter,
			ItemStack ammo,
			ItemStack weapon) {
		super(type, shooter, level, ammo.copyWithCount(1), weapon);
	}

	protected AnchorControlArrow(
			EntityType<? extends AbstractArrow> type,
			Level level,
			double x,
			double y,
			double z,
			ItemStack ammo) {
		super(type, level);
		this.setPickupItemStack(ammo.copyWithCount(1));
		this.setPos(x, y, z);
	}

	/**
	 * Nothing happens on the client or when the damage was rejected, and tryApply can still refuse
	 * a target that is immune.
	 */
	public void onDirectImpactResolved(LivingEntity target, boolean damageAccepted) {
		if (damageAccepted && this.level() instanceof ServerLevel serverLevel) {
			AnchorControlUtil.tryApply(serverLevel, target);
		}
	}

	@Override
	public void tick() {
		super.tick();
		// The server returns here, so particles are spawned only client-side.
		if (!this.level().isClientSide()) {
			return;
		}
		int color = SpecialArrowPresentation.getParticleColor(this.getPickupItemStackOrigin());
		// A colour of -1 means the pickup item has no particle colour, so no particles are drawn.
		if (color == -1) {
			return;
		}
		// In flight this spawns 2 particles per tick; stuck in the ground it spawns 1 only when
		// inGroundTime is a multiple of 5 (0, 5, 10, ...).
		int particles = this.isInGround() ? this.inGroundTime % 5 == 0 ? 1 : 0 : 2;
		for (int index = 0; index < particles; index++) {
			this.level().addParticle(
					ColorParticleOption.create(ParticleTypes.ENTITY_EFFECT, color),
					this.getRandomX(0.5D),
					this.getRandomY(),
					this.getRandomZ(0.5D),
					0.0D,
					0.0D,
					0.0D);
		}
	}
}
