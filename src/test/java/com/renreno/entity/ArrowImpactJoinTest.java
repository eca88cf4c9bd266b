/*
 * Fires arrows from the shooter's bow at a second player four blocks ahead and checks what each
 * arrow kind does when the hit lands. This covers status durations and their lingering-fitting
 * extension, knockback, damage over time, fracture and ricochet multipliers, anchoring and siege
 * shield breaking. The static helpers shoot, stone and tickUntil are reused by TetherPullJoinTest.
 * hit resets the target before each shot, so results do not carry over from earlier hits. Shots
 * that a shield blocks, or that land during the target's invulnerability, are expected to apply
 * nothing.
 */
package com.renreno.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.renreno.TestWorld;
import com.renreno.effect.ModEffects;
import com.renreno.item.ModItems;
import com.renreno.upgrade.WeaponUpgrade;
import com.renreno.upgrade.WeaponUpgradeData;

import java.util.List;
import java.util.function.BooleanSupplier;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.projectile.arrow.AbstractArrow;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;

/** A direct hit the target takes applies the arrow's effect or damage bonus; a hit it does not take applies none. */
class ArrowImpactJoinTest {
	final TestWorld world = new TestWorld();
	final ServerPlayer target = world.addPlayer("target");
	final ItemStack bow = new ItemStack(Items.BOW);

	ArrowImpactJoinTest() {
		// Without gravity, both players stay at y 0, so the level shot from the shooter meets the
		// target.
		world.player.setNoGravity(true);
		target.setNoGravity(true);
	}

	/** The shooter draws the bow with one such arrow for the given ticks and lets go; returns the arrow fired. */
	static AbstractArrow shoot(TestWorld world, ItemStack bow, Item ammo, int ticks) {
		// Slot 9 holds the ammo so the bow finds it; the fired arrow is taken to be the newest
		// entity in the level.
		world.player.getInventory().setItem(9, new ItemStack(ammo));
		world.useAndRelease(bow, InteractionHand.MAIN_HAND, ticks);
		return (AbstractArrow) world.level.getAllEntities().getLast();
	}

	/** Stone in the box between the two corners. */
	static void stone(TestWorld world, int x0, int y0, int z0, int x1, int y1, int z1) {
		for (int x = x0; x <= x1; x++) {
			for (int y = y0; y <= y1; y++) {
				for (int z = z0; z <= z1; z++) {
					world.level.setBlock(new BlockPos(x, y, z), Blocks.STONE.defaultBlockState(), 3);
				}
			}
		}
	}

	static void tickUntil(TestWorld world, BooleanSupplier done, int maxTicks) {
		// Stops as soon as done holds, otherwise after maxTicks. It does not assert, so callers
		// check the outcome themselves.
		for (int i = 0; i < maxTicks && !done.getAsBoolean(); i++) {
			world.tick(1);
		}
	}

	/** A shot at the unhurt target 4 blocks ahead, flown until the arrow is gone. */
	AbstractArrow hit(ItemStack bow, Item ammo, int ticks) {
		target.setPos(0, 0, 4);
		target.setDeltaMovement(Vec3.ZERO);
		target.setHealth(20);
		// Clearing invulnerableTime lets this hit count even right after a previous one.
		target.invulnerableTime = 0;
		AbstractArrow arrow = shoot(world, bow, ammo, ticks);
		tickUntil(world, arrow::isRemoved, 20);
		return arrow;
	}

	/** An arrow's damage before bonuses when shot without a crit (a part draw, such as 10 ticks). */
	static float damage(AbstractArrow arrow) {
		// Speed times 2, rounded up: a speed of 1.6 gives ceil(3.2) = 4.
		return (float) Math.ceil(arrow.getDeltaMovement().length() * 2.0);
	}

	@Test
	void statusArrowsLastTheirTimeAndAQuarterLongerFromALingeringBow() {
		ItemStack lingering = new ItemStack(Items.BOW);
		WeaponUpgradeData.add(lingering, WeaponUpgrade.LINGERING_FITTING);
		Item[] arrows = {ModItems.DARKNESS_ARROW, ModItems.BLINDNESS_ARROW, ModItems.NAUSEA_ARROW};
		List<Holder<MobEffect>> effects = List.of(MobEffects.DARKNESS, MobEffects.BLINDNESS, MobEffects.NAUSEA);
		// These are the plain and lingering durations for each arrow. Each lingering one is a
		// quarter longer, e.g. 160 * 1.25 = 200 and 120 * 1.25 = 150.
		int[][] ticks = {{160, 200}, {120, 150}, {160, 200}};
		for (int i = 0; i < 3; i++) {
			hit(bow, arrows[i], 10);
			assertEquals(ticks[i][0], target.getEffect(effects.get(i)).getDuration());
			// Removing the effect first means the second reading comes from the lingering shot
			// alone.
			target.removeEffect(effects.get(i));
			hit(lingering, arrows[i], 10);
			assertEquals(ticks[i][1], target.getEffect(effects.get(i)).getDuration());
		}
	}

	@Test
	void impulseThornFractureAndAnchorApplyOnATakenHit() {
		hit(bow, ModItems.IMPULSE_ARROW, 10);
		assertTrue(target.getDeltaMovement().z > 1.5, "pushed along the shot, not just the 0.4 knockback");

		// A full 20-tick draw; the thorn effect then costs one health every 30 ticks.
		hit(bow, ModItems.THORN_ARROW, 20);
		float health = target.getHealth();
		world.tick(30);
		assertEquals(health - 1, target.getHealth());
		world.tick(30);
		assertEquals(health - 2, target.getHealth());

		hit(bow, ModItems.FRACTURE_ARROW, 10);
		assertTrue(target.hasEffect(ModEffects.FRACTURE));
		AbstractArrow later = hit(bow, Items.ARROW, 10);
		// hit restored health to 20, so the whole loss is this plain arrow's damage times the
		// fracture multiplier.
		assertEquals(damage(later) * FractureUtil.DAMAGE_MULTIPLIER, 20 - target.getHealth(), 1.0E-4);

		hit(bow, ModItems.ANCHOR_ARROW, 10);
		assertTrue(target.hasEffect(ModEffects.ANCHORED));
		assertEquals(0.0, target.getAttributeValue(Attributes.JUMP_STRENGTH));
	}

	/** The target faces the shooter with a raised shield. */
	private ItemStack raiseShield() {
		ItemStack shield = new ItemStack(Items.SHIELD);
		// Yaw 180 turns the target toward -Z, where the shooter stands at the origin.
		target.setYRot(180);
		target.setItemInHand(InteractionHand.MAIN_HAND, shield);
		shield.use(world.level, target, InteractionHand.MAIN_HAND);
		return shield;
	}

	@Test
	void siegeDisablesAndDamagesARaisedShieldAndAnchorsEvenWhenBlocked() {
		ItemStack shield = raiseShield();
		target.setPos(0, 0, 4);
		shoot(world, bow, ModItems.SIEGE_ARROW, 10);
		// Stops as soon as the shield drops, within at most 10 ticks.
		tickUntil(world, () -> !target.isBlocking(), 10);
		assertEquals(20, target.getHealth());
		assertFalse(target.isBlocking());
		// The siege arrow does 15 points of durability damage to the shield, while the target
		// loses no health.
		assertEquals(15, shield.getDamageValue());
		assertTrue(target.hasEffect(ModEffects.ANCHORED));
	}

	@Test
	void ricochetDamageGrowsWithBounces() {
		// Lays a stone floor one block below, from z 0 to 5, under the flight path.
		stone(world, -1, -1, 0, 1, -1, 5);
		// Pitching down 30 degrees aims the arrow into the floor, so it bounces once before
		// reaching the target.
		world.player.setXRot(30);
		RicochetArrow arrow = (RicochetArrow) hit(bow, ModItems.RICOCHET_ARROW, 10);
		assertEquals(1, arrow.getBounceCount());
		// One bounce gives a 1.25 multiplier on the plain damage.
		assertEquals(damage(arrow) * 1.25F, 20 - target.getHealth(), 1.0E-4);
	}

	@Test
	void aHitTheTargetDoesNotTakeAppliesNoEffect() {
		raiseShield();
		hit(bow, ModItems.DARKNESS_ARROW, 10);
		assertFalse(target.hasEffect(MobEffects.DARKNESS));

		target.stopUsingItem();
		// This plain hit starts the target's invulnerability, and nothing resets it before the
		// next shot.
		hit(bow, Items.ARROW, 10);
		float health = target.getHealth();
		// Shot with shoot rather than hit, so invulnerableTime stays set and the anchor arrow's
		// hit is not taken.
		shoot(world, bow, ModItems.ANCHOR_ARROW, 10);
		world.tick(6);
		// No damage and no anchoring: a hit that is not taken applies nothing.
		assertEquals(health, target.getHealth());
		assertFalse(target.hasEffect(ModEffects.ANCHORED));
	}
}
