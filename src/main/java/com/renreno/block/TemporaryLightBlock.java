/*
 * An invisible block that has no shape and is backed by TemporaryLightBlockEntity. It renders
 * nothing and returns empty outline, collision and visual shapes, so it cannot be seen, targeted
 * or bumped into. Its ticker hands each tick to TemporaryLightBlockEntity.tick, which decides when
 * the block removes itself.
 */
package com.renreno.block;

import com.renreno.block.entity.ModBlockEntities;
import com.renreno.block.entity.TemporaryLightBlockEntity;
import com.mojang.serialization.MapCodec;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jspecify.annotations.Nullable;

public final class TemporaryLightBlock extends BaseEntityBlock {
	/**
	 * BaseEntityBlock requires this codec. simpleCodec rebuilds the block from its Properties.
	 */
	private static final MapCodec<TemporaryLightBlock> CODEC = simpleCodec(TemporaryLightBlock::new);

	public TemporaryLightBlock(final BlockBehaviour.Properties properties) {
		super(properties);
	}

	@Override
	protected MapCodec<? extends BaseEntityBlock> codec() {
		return CODEC;
	}

	@Override
	public RenderShape getRenderShape(final BlockState state) {
		return RenderShape.INVISIBLE;
	}

	@Override
	protected VoxelShape getShape(
			final BlockState state,
			final BlockGetter level,
			final BlockPos position,
			final CollisionContext context
	) {
		// An empty outline shape gives the crosshair nothing to select.
		return Shapes.empty();
	}

	@Override
	protected VoxelShape getCollisionShape(
			final BlockState state,
			final BlockGetter level,
			final BlockPos position,
			final CollisionContext context
	) {
		return Shapes.empty();
	}

	@Override
	protected VoxelShape getVisualShape(
			final BlockState state,
			final BlockGetter level,
			final BlockPos position,
			final CollisionContext context
	) {
		return Shapes.empty();
	}

	@Override
	public BlockEntity newBlockEntity(final BlockPos position, final BlockState state) {
		return new TemporaryLightBlockEntity(position, state);
	}

	@Override
	public <T extends BlockEntity> @Nullable BlockEntityTicker<T> getTicker(
			final Level level,
			final BlockState state,
			final BlockEntityType<T> type
	) {
		// createTickerHelper returns a ticker only when the requested type is TEMPORARY_LIGHT and
		// returns null otherwise. The ticker runs on both sides, and tick itself ignores the
		// client.
		return createTickerHelper(
				type,
				ModBlockEntities.TEMPORARY_LIGHT,
				(tickLevel, tickPosition, tickState, tickEntity) ->
						TemporaryLightBlockEntity.tick(tickLevel, tickPosition, tickState, tickEntity)
		);
	}
}
