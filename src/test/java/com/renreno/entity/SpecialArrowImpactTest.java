/*
 * Shoots special arrows with a full 20-tick bow draw and checks their effects where they land.
 * Echo should make entities glow within two radii, redstone should give a timed signal, fin should
 * slow less in water, and fleeting light should leave a temporary light plus fire. fill either
 * builds stone or water in a 5 by 5 slab of z cells or counts temporary lights in one. tickUntil
 * fails the test if its condition is not met within 20 ticks.
 */
package com.renreno.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.renreno.TestWorld;
import com.renreno.block.ModBlocks;
import com.renreno.item.ModItems;

import java.util.List;
import java.util.function.BooleanSupplier;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.npc.wanderingtrader.WanderingTrader;
import net.minecraft.world.entity.projectile.arrow.AbstractArrow;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.Test;

/** Echo, redstone, fin and fleeting light arrows, shot from a bow by a player at the middle of cell (0, 0, 0) facing +Z. */
class SpecialArrowImpactTest {
	private final TestWorld world = new TestWorld();

	{
		// Centring the player on x 0.5 keeps the shot in the middle of the x -2..2 slabs that fill
		// builds.
		world.player.setPos(0.5, 0, 0.5);
	}

	private AbstractArrow shoot(Item ammo) {
		// Slot 1 holds the ammo; the arrow is taken to be the newest entity.
		world.player.getInventory().setItem(1, new ItemStack(ammo));
		ItemStack bow = new ItemStack(Items.BOW);
		world.useAndRelease(bow, InteractionHand.MAIN_HAND, 20);
		return (AbstractArrow) world.level.getAllEntities().getLast();
	}

	/** The cells x -2..2, y -1..3, z z0..z1 (Block null: count temporary lights there instead). */
	private int fill(Block block, int z0, int z1) {
		int lights = 0;
		for (int x = -2; x <= 2; x++) {
			for (int y = -1; y <= 3; y++) {
				for (int z = z0; z <= z1; z++) {
					if (block != null) {
						world.level.setBlock(new BlockPos(x, y, z), block.defaultBlockState(), Block.UPDATE_ALL);
					} else if (world.level.getBlockState(new BlockPos(x, y, z)).is(ModBlocks.TEMPORARY_LIGHT)) {
						lights++;
					}
				}
			}
		}
		return lights;
	}

	private void tickUntil(BooleanSupplier done) {
		for (int i = 0; i < 20 && !done.getAsBoolean(); i++) {
			world.tick(1);
		}
		assertTrue(done.getAsBoolean());
	}

	private WanderingTrader trader(double x, double z) {
		WanderingTrader trader = new WanderingTrader(EntityType.WANDERING_TRADER, world.level);
		trader.setPos(x, 0, z);
		// No gravity keeps each trader at y 0, at the position the test gives it.
		trader.setNoGravity(true);
		world.level.addFreshEntity(trader);
		return trader;
	}

	private int lights() {
		// Lights are counted over z 0..6, which covers every cell from the player up to and past
		// the wall at z 5.
		return fill(null, 0, 6);
	}

	@Test
	void echoArrowMakesEntitiesWithin8GlowAtImpactAndWithin16TwentyTicksLater() {
		// A stone wall at z 5 stops the arrow in the cell in front of it.
		fill(Blocks.STONE, 5, 5);
		// The near trader is a few blocks from the impact near z 5, inside 8. The far one at z -8
		// is about 13 away, beyond 8 but inside 16.
		WanderingTrader near = trader(3, 3);
		WanderingTrader far = trader(0, -8);
		AbstractArrow arrow = shoot(ModItems.ECHO_ARROW);
		tickUntil(arrow::isInGround);
		assertTrue(near.hasEffect(MobEffects.GLOWING));
		// Glowing must not reach the far trader until the 20th tick after impact.
		world.tick(19);
		assertFalse(far.hasEffect(MobEffects.GLOWING));
		world.tick(1);
		assertTrue(far.hasEffect(MobEffects.GLOWING));
	}

	@Test
	void redstoneArrowPowersTheStruckCellAt15For40TicksThenUpdatesNeighbours() {
		fill(Blocks.STONE, 5, 5);
		AbstractArrow arrow = shoot(ModItems.REDSTONE_ARROW);
		tickUntil(arrow::isInGround);
		BlockPos cell = BlockPos.containing(arrow.position());
		// The arrow rests in cell z 4, just in front of the wall.
		assertEquals(4, cell.getZ());
		world.tick(39);
		assertEquals(15, world.level.getSignal(cell, Direction.UP));
		// Cleared so the list holds only the update made when the signal ends.
		world.level.neighborUpdates.clear();
		world.tick(1);
		assertEquals(0, world.level.getSignal(cell, Direction.UP));
		assertEquals(List.of(new Level.NeighborUpdate(cell, Blocks.REDSTONE_BLOCK)), world.level.neighborUpdates);
	}

	@Test
	void finArrowKeeps88PercentOfItsSpeedPerTickInWater() {
		// Water from z -1 to 40 covers the whole flight, including the shooter's cell.
		fill(Blocks.WATER, -1, 40);
		AbstractArrow arrow = shoot(ModItems.FIN_ARROW);
		double before = arrow.getDeltaMovement().horizontalDistance();
		world.tick(1);
		// One tick in water keeps 0.88 of the horizontal speed.
		assertEquals(0.88, arrow.getDeltaMovement().horizontalDistance() / before, 1.0E-6);
	}

	@Test
	void fleetingLightArrowLightsWhereItLandsFor600Ticks() {
		fill(Blocks.STONE, 5, 5);
		AbstractArrow arrow = shoot(ModItems.FLEETING_LIGHT_ARROW);
		tickUntil(arrow::isInGround);
		assertTrue(world.level.getBlockState(BlockPos.containing(arrow.position())).is(ModBlocks.TEMPORARY_LIGHT));
		// One tick before the 600-tick limit, the light is still there.
		world.tick(599);
		assertEquals(1, lights());
		world.tick(1);
		assertEquals(0, lights());
		assertTrue(arrow.isRemoved());
	}

	@Test
	void fleetingLightHitSetsTargetOnFireAndLightsFor20Ticks() {
		WanderingTrader target = trader(0.5, 4);
		AbstractArrow arrow = shoot(ModItems.FLEETING_LIGHT_ARROW);
		tickUntil(arrow::isRemoved);
		// A trader in the path takes the hit and is expected to burn for 40 ticks.
		assertEquals(40, target.getRemainingFireTicks());
		assertTrue(world.level.getBlockState(BlockPos.containing(arrow.position())).is(ModBlocks.TEMPORARY_LIGHT));
		world.tick(19);
		assertEquals(1, lights());
		world.tick(1);
		assertEquals(0, lights());
	}

	@Test
	void waterPutsOutTheFleetingLightAndItsArrow() {
		fill(Blocks.STONE, 5, 5);
		AbstractArrow lodged = shoot(ModItems.FLEETING_LIGHT_ARROW);
		tickUntil(lodged::isInGround);
		// Replacing the wall cell with water is expected to remove the lodged arrow and its light
		// within one tick.
		fill(Blocks.WATER, 5, 5);
		world.tick(1);
		assertTrue(lodged.isRemoved());
		assertEquals(0, lights());

		fill(Blocks.STONE, 5, 5);
		// Water at z 3..4 lies between shooter and wall, so this arrow flies into water and must
		// leave no light.
		fill(Blocks.WATER, 3, 4);
		AbstractArrow drowned = shoot(ModItems.FLEETING_LIGHT_ARROW);
		tickUntil(drowned::isRemoved);
		assertEquals(0, lights());
	}
}
