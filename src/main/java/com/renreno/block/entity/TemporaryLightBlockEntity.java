/*
 * Stores the game time at which a temporary light block expires and enforces it. placeOrRefresh
 * places a light into empty air or extends an existing one. tick removes the light once game time
 * reaches the expiration or water reaches its position. removeIfNotExtended lets a caller remove a
 * light it placed unless another request has pushed the expiration later. The expiration is saved
 * with the block, so it survives reloads.
 */
package com.renreno.block.entity;

import com.renreno.block.ModBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

public final class TemporaryLightBlockEntity extends BlockEntity {
	/**
	 * Expiration as a game time in ticks. It starts at 0 and only ever increases through
	 * refreshExpiration.
	 */
	private long expirationTime;

	public TemporaryLightBlockEntity(final BlockPos position, final BlockState state) {
		super(ModBlockEntities.TEMPORARY_LIGHT, position, state);
	}

	public static boolean placeOrRefresh(
			final ServerLevel level,
			final BlockPos position,
			final long requestedExpiration
	) {
		final BlockState existingState = level.getBlockState(position);
		// An existing light is never replaced, only extended. If its block entity is missing, the
		// method returns false.
		if (existingState.is(ModBlocks.TEMPORARY_LIGHT)) {
			if (level.getBlockEntity(position) instanceof TemporaryLightBlockEntity light) {
				light.refreshExpiration(requestedExpiration);
				return true;
			}
			return false;
		}
		// Placement happens only in air with no fluid, so solid blocks and liquid or waterlogged
		// spots are rejected.
		if (!existingState.isAir() || !level.getFluidState(position).isEmpty()) {
			return false;
		}
		level.setBlock(position, ModBlocks.TEMPORARY_LIGHT.defaultBlockState(), Block.UPDATE_ALL);
		if (level.getBlockEntity(position) instanceof TemporaryLightBlockEntity light) {
			light.refreshExpiration(requestedExpiration);
			return true;
		}
		// If no block entity appeared, the placement is undone so that no light is left without an
		// expiration.
		level.removeBlock(position, false);
		return false;
	}

	public static void removeIfNotExtended(
			final ServerLevel level,
			final BlockPos position,
			final long expectedExpiration
	) {
		// Example: a caller places a light with expiration 100, and another caller refreshes it to
		// 160. Removal with an expected value of 100 sees 160 > 100 and keeps the light.
		if (level.getBlockEntity(position) instanceof TemporaryLightBlockEntity light
				&& light.expirationTime <= expectedExpiration) {
			level.removeBlock(position, false);
		}
	}

	public static void tick(
			final Level level,
			final BlockPos position,
			final BlockState state,
			final TemporaryLightBlockEntity light
	) {
		if (level instanceof ServerLevel serverLevel) {
			// Water at the position removes the light right away, whatever its expiration.
			if (serverLevel.getFluidState(position).is(FluidTags.WATER)
					|| serverLevel.getGameTime() >= light.expirationTime) {
				serverLevel.removeBlock(position, false);
			}
		}
	}

	private void refreshExpiration(final long requestedExpiration) {
		// The stored value acts as a maximum, so a shorter request never shortens a light.
		// setChanged marks the entity for saving.
		if (requestedExpiration > this.expirationTime) {
			this.expirationTime = requestedExpiration;
			this.setChanged();
		}
	}

	@Override
	protected void saveAdditional(final ValueOutput output) {
		super.saveAdditional(output);
		output.putLong("ExpirationTime", this.expirationTime);
	}

	@Override
	protected void loadAdditional(final ValueInput input) {
		super.loadAdditional(input);
		// Missing data loads as 0, which tick treats as already expired.
		this.expirationTime = input.getLongOr("ExpirationTime", 0L);
	}
}
