/*
 * On a block hit outside water, the arrow places or refreshes a temporary light in a nearby free
 * cell for 30 seconds and stays linked to it. Each server tick it removes that light and itself
 * once it is in water, its support block turns to air or water, the light block has been replaced,
 * or the time runs out. Entity hits cancel any fire gained underwater, and otherwise ignite the
 * target and leave a one-second unlinked light. The link is saved and restored through the Light*
 * and Support* keys.
 */
package com.renreno.entity;

import com.renreno.block.ModBlocks;
import com.renreno.block.entity.TemporaryLightBlockEntity;
import com.renreno.item.ModItems;

import java.util.LinkedHashSet;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.arrow.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

/**
 * A temporary portable light source. Striking an entity outside water sets it
 * briefly on fire unless it is fire immune, and leaves a one-second light at
 * the impact point.
 */
public final class FleetingLightArrow extends AbstractArrow {
	/**
	 * 30 * 20 = 600 ticks, which is 30 seconds at 20 ticks per second.
	 */
	private static final int BLOCK_LIGHT_DURATION = 30 * 20;
	private static final int ENTITY_LIGHT_DURATION = 20;
	/**
	 * A floor: if the target is already burning for longer than this, that longer fire is kept.
	 */
	private static final int MINIMUM_FIRE_DURATION = 40;

	/**
	 * Null until a block hit places a light; tick does nothing while it is null.
	 */
	private BlockPos linkedLightPosition;
	private BlockPos supportBlockPosition;
	private long linkedExpirationTime;

	public FleetingLightArrow(EntityType<FleetingLightArrow> type, Level level) {
		super(type, level);
		// Every constructor disallows pickup, so this arrow is never returned as an item.
		this.pickup = Pickup.DISALLOWED;
	}

	public FleetingLightArrow(Level level, LivingEntity shooter, ItemStack ammo, ItemStack weapon) {
		super(ModEntities.FLEETING_LIGHT_ARROW, shooter, level, ammo.copyWithCount(1), weapon);
		this.pickup = Pickup.DISALLOWED;
	}

	public FleetingLightArrow(Level level, double x, double y, double z, ItemStack ammo) {
		super(ModEntities.FLEETING_LIGHT_ARROW, level);
		this.setPickupItemStack(ammo.copyWithCount(1));
		this.setPos(x, y, z);
		this.pickup = Pickup.DISALLOWED;
	}

	@Override
	public void tick() {
		super.tick();
		if (!(this.level() instanceof ServerLevel serverLevel) || this.linkedLightPosition == null) {
			return;
		}

		BlockState lightState = serverLevel.getBlockState(this.linkedLightPosition);
		// The support counts as gone if it has turned to air or now holds water.
		boolean supportIsGone = this.supportBlockPosition != null
				&& (serverLevel.getBlockState(this.supportBlockPosition).isAir()
				|| serverLevel.getFluidState(this.supportBlockPosition).is(FluidTags.WATER));
		if (this.isInWater()
				|| supportIsGone
				|| !lightState.is(ModBlocks.TEMPORARY_LIGHT)
				|| serverLevel.getGameTime() >= this.linkedExpirationTime) {
			// The light's position and the expiry this arrow set are handed to
			// TemporaryLightBlockEntity before the arrow removes itself.
			TemporaryLightBlockEntity.removeIfNotExtended(serverLevel, this.linkedLightPosition, this.linkedExpirationTime);
			this.discard();
		}
	}

	@Override
	protected void onHitBlock(BlockHitResult hitResult) {
		if (this.level() instanceof ServerLevel serverLevel) {
			// Checked before any light is placed, so a water hit leaves no light and no arrow.
			if (this.isInWater() || isWaterAt(hitResult.getLocation())) {
				this.discard();
				return;
			}
			BlockPos lightPosition = findSafeLightPosition(
					hitResult.getBlockPos(),
					hitResult.getDirection(),
					hitResult.getLocation());
			// Null means no candidate cell was free, so the arrow vanishes instead of sticking.
			if (lightPosition == null) {
				this.discard();
				return;
			}
			long expiration = serverLevel.getGameTime() + BLOCK_LIGHT_DURATION;
			// When placement fails the arrow is discarded without calling super, so it never
			// lodges in the block.
			if (!TemporaryLightBlockEntity.placeOrRefresh(serverLevel, lightPosition, expiration)) {
				this.discard();
				return;
			}
			this.linkedLightPosition = lightPosition;
			// immutable() gives a copy that cannot change if the hit result's position is mutable.
			this.supportBlockPosition = hitResult.getBlockPos().immutable();
			this.linkedExpirationTime = expiration;
			// The link fields are set before the base handling, so the next tick already watches
			// the new light.
			super.onHitBlock(hitResult);
			return;
		}
		super.onHitBlock(hitResult);
	}

	@Override
	protected void onHitEntity(EntityHitResult hitResult) {
		Entity target = hitResult.getEntity();
		// Captured before the base hit so that fire the impact adds underwater can be reverted
		// below.
		int fireBeforeVanillaImpact = target.getRemainingFireTicks();
		boolean submerged = this.isInWater()
				|| target.isInWater()
				|| isWaterAt(hitResult.getLocation());
		super.onHitEntity(hitResult);
		if (this.level() instanceof ServerLevel serverLevel) {
			if (submerged) {
				// Only fire added by this impact is removed; fire the target already had before
				// the hit is left alone.
				if (target.getRemainingFireTicks() > fireBeforeVanillaImpact) {
					target.setRemainingFireTicks(fireBeforeVanillaImpact);
				}
				this.discard();
				return;
			}
			if (!target.fireImmune()) {
				// Example: a target burning for 10 ticks goes up to 40; one burning for 100 stays
				// at 100.
				target.setRemainingFireTicks(Math.max(target.getRemainingFireTicks(), MINIMUM_FIRE_DURATION));
			}
			// No face is passed, so the search starts at the block containing the impact point.
			BlockPos lightPosition = findSafeLightPosition(BlockPos.containing(hitResult.getLocation()), null, hitResult.getLocation());
			if (lightPosition != null) {
				// The result is ignored and the light is not linked; it simply runs out after 20
				// ticks because the arrow is discarded right after.
				TemporaryLightBlockEntity.placeOrRefresh(
						serverLevel,
						lightPosition,
						serverLevel.getGameTime() + ENTITY_LIGHT_DURATION);
			}
			this.discard();
			return;
		}
	}

	/**
	 * Candidates are tried in insertion order: the cell in front of the hit face, then the impact
	 * cell, above, below, north, south, east and west. The LinkedHashSet drops duplicates, such as
	 * when the face cell equals the impact cell. The first cell that is air or an existing
	 * temporary light, and has no fluid, wins. Returns null if none qualifies.
	 */
	private BlockPos findSafeLightPosition(BlockPos origin, Direction impactedFace, Vec3 impactLocation) {
		Set<BlockPos> candidates = new LinkedHashSet<>();
		if (impactedFace != null) {
			candidates.add(origin.relative(impactedFace));
		}
		BlockPos impactBlock = BlockPos.containing(impactLocation);
		candidates.add(impactBlock);
		candidates.add(impactBlock.above());
		candidates.add(impactBlock.below());
		candidates.add(impactBlock.north());
		candidates.add(impactBlock.south());
		candidates.add(impactBlock.east());
		candidates.add(impactBlock.west());
		for (BlockPos candidate : candidates) {
			BlockState state = this.level().getBlockState(candidate);
			if ((state.isAir() || state.is(ModBlocks.TEMPORARY_LIGHT)) && this.level().getFluidState(candidate).isEmpty()) {
				return candidate.immutable();
			}
		}
		return null;
	}

	private boolean isWaterAt(Vec3 position) {
		return this.level().getFluidState(BlockPos.containing(position)).is(FluidTags.WATER);
	}

	@Override
	protected ItemStack getDefaultPickupItem() {
		return new ItemStack(ModItems.FLEETING_LIGHT_ARROW);
	}

	@Override
	protected void addAdditionalSaveData(ValueOutput output) {
		super.addAdditionalSaveData(output);
		// The expiry is written only together with a light position, since it is meaningless
		// without one.
		if (this.linkedLightPosition != null) {
			output.putInt("LightX", this.linkedLightPosition.getX());
			output.putInt("LightY", this.linkedLightPosition.getY());
			output.putInt("LightZ", this.linkedLightPosition.getZ());
			output.putLong("LightExpiration", this.linkedExpirationTime);
		}
		if (this.supportBlockPosition != null) {
			output.putInt("SupportX", this.supportBlockPosition.getX());
			output.putInt("SupportY", this.supportBlockPosition.getY());
			output.putInt("SupportZ", this.supportBlockPosition.getZ());
		}
	}

	@Override
	protected void readAdditionalSaveData(ValueInput input) {
		super.readAdditionalSaveData(input);
		// All three coordinates must be present; a partial set leaves the link null.
		if (input.getInt("LightX").isPresent()
				&& input.getInt("LightY").isPresent()
				&& input.getInt("LightZ").isPresent()) {
			this.linkedLightPosition = new BlockPos(
					input.getIntOr("LightX", 0),
					input.getIntOr("LightY", 0),
					input.getIntOr("LightZ", 0));
			// A missing expiry reads as 0, which is already past, so the next server tick removes
			// the light and the arrow.
			this.linkedExpirationTime = input.getLongOr("LightExpiration", 0L);
		}
		if (input.getInt("SupportX").isPresent()
				&& input.getInt("SupportY").isPresent()
				&& input.getInt("SupportZ").isPresent()) {
			this.supportBlockPosition = new BlockPos(
					input.getIntOr("SupportX", 0),
					input.getIntOr("SupportY", 0),
					input.getIntOr("SupportZ", 0));
		}
	}
}
