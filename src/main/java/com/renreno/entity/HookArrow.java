package com.renreno.entity;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.arrow.AbstractArrow;
import net.minecraft.world.entity.projectile.arrow.Arrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;

/**
 * Grapple projectile for the tether rig. It cannot be picked up, deals no
 * damage, and flies slower than a normal arrow with extra drag and gravity.
 */
public final class HookArrow extends Arrow {
	public HookArrow(EntityType<? extends Arrow> type, Level level) {
		super(type, level);
	}

	public HookArrow(Level level, LivingEntity owner, ItemStack ammunition, ItemStack weapon) {
		this(ModEntities.HOOK_ARROW, level);
		this.setOwner(owner);
		// Starts at the owner's position, 0.10 below eye height.
		this.setPos(owner.getX(), owner.getEyeY() - 0.10D, owner.getZ());
		this.setPickupItemStack(ammunition.copyWithCount(1));
		// No damage, no crit and no fire, so an impact hurts nothing.
		this.setBaseDamage(0.0D);
		this.setCritArrow(false);
		this.clearFire();
		this.pickup = Pickup.DISALLOWED;
		TetherRigUtil.markHookArrow(this, owner, weapon);
	}

	@Override
	public void shoot(double x, double y, double z, float velocity, float inaccuracy) {
		// Both launch paths scale speed to 82% here, so the hook is slower however it is fired.
		super.shoot(x, y, z, velocity * TetherRigUtil.TETHER_HOOK_SPEED_MULTIPLIER, inaccuracy);
	}

	@Override
	public void shootFromRotation(Entity shooter, float xRot, float yRot, float roll, float velocity, float inaccuracy) {
		// The rotation path aims through shoot, which scales the speed once.
		super.shootFromRotation(shooter, xRot, yRot, roll, velocity, inaccuracy);
	}

	@Override
	public void tick() {
		super.tick();
		if (!this.isInGround()) {
			// An extra 6% drag each tick in flight, on top of vanilla drag: 1.0 becomes 0.94.
			this.setDeltaMovement(this.getDeltaMovement().scale(TetherRigUtil.TETHER_HOOK_AIR_DRAG));
		}
	}

	@Override
	protected void onHitBlock(BlockHitResult hitResult) {
		super.onHitBlock(hitResult);
		// The tether decides whether this block hit starts a pull or discards the hook.
		TetherRigUtil.onHitBlock(this, hitResult.getBlockPos(), hitResult.getLocation());
	}

	@Override
	protected double getDefaultGravity() {
		// 0.075 per tick, heavier than a vanilla arrow's 0.05.
		return TetherRigUtil.TETHER_HOOK_GRAVITY;
	}
}
