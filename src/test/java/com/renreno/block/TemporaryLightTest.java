/*
 * Tests the temporary light's lifetime rules through TemporaryLightBlockEntity's static helpers on
 * a fresh world. One test covers expiry by game time. The other covers refusal on occupied spots,
 * a removal aimed at an old expiry that leaves a later-extended light alone, and a light placed
 * without any expiry.
 */
package com.renreno.block;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.renreno.TestWorld;
import com.renreno.block.entity.TemporaryLightBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.Test;

/** The temporary light's block entity removes its block when its time runs out. */
class TemporaryLightTest {
	private final TestWorld world = new TestWorld();
	private final BlockPos pos = new BlockPos(0, 64, 0);

	private boolean lit(BlockPos at) {
		return world.level.getBlockState(at).is(ModBlocks.TEMPORARY_LIGHT);
	}

	@Test
	void lightIsRemovedOnceItsTimeRunsOut() {
		long now = world.level.getGameTime();
		assertTrue(TemporaryLightBlockEntity.placeOrRefresh(world.level, pos, now + 30));
		// Refreshing with an earlier expiry still returns true, yet the light lasts until now +
		// 30, as the ticks below show, so the later deadline wins.
		assertTrue(TemporaryLightBlockEntity.placeOrRefresh(world.level, pos, now + 10));
		world.tick(29);
		assertTrue(lit(pos));
		// The 30th tick reaches now + 30, and the block turns to air exactly then.
		world.tick(1);
		assertTrue(world.level.getBlockState(pos).isAir());
	}

	@Test
	void lightGoesOnlyIntoFreeAirAndOutlivesRemovalsItWasExtendedPast() {
		long now = world.level.getGameTime();
		world.level.setBlock(pos, Blocks.STONE.defaultBlockState(), Block.UPDATE_ALL);
		world.level.setBlock(pos.above(), Blocks.WATER.defaultBlockState(), Block.UPDATE_ALL);
		// Stone and water both count as occupied, so placement returns false for each.
		assertFalse(TemporaryLightBlockEntity.placeOrRefresh(world.level, pos, now + 30));
		assertFalse(TemporaryLightBlockEntity.placeOrRefresh(world.level, pos.above(), now + 30));

		BlockPos extended = pos.east();
		TemporaryLightBlockEntity.placeOrRefresh(world.level, extended, now + 10);
		TemporaryLightBlockEntity.placeOrRefresh(world.level, extended, now + 50);
		// The removal names the old expiry now + 10, but the light now runs to now + 50, so it
		// stays.
		TemporaryLightBlockEntity.removeIfNotExtended(world.level, extended, now + 10);
		assertTrue(lit(extended));

		BlockPos unset = pos.west();
		// Placed directly with setBlock, this light never got an expiry, and one tick removes it
		// while the extended light survives.
		world.level.setBlock(unset, ModBlocks.TEMPORARY_LIGHT.defaultBlockState(), Block.UPDATE_ALL);
		world.tick(1);
		assertFalse(lit(unset));
		assertTrue(lit(extended));
	}
}
