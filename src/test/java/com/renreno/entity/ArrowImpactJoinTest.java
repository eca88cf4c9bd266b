package com.renreno.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.renreno.TestWorld;
import com.renreno.effect.ModEffects;
import com.renreno.item.ModItems;
import com.renreno.upgrade.WeaponUpgrade;
import com.renreno.upgrade.WeaponUpgradeData;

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

/** J21-J26, J30: a direct hit the target takes applies the arrow's effect or damage bonus; a hit it does not take applies none. */
class ArrowImpactJoinTest {
	final TestWorld world = new TestWorld();
	final ServerPlayer target = world.addPlayer("target");
	final ItemStack bow = new ItemStack(Items.BOW);

	ArrowImpactJoinTest() {
		world.player.setNoGravity(true);
		target.setNoGravity(true);
	}

	/** The shooter draws the bow with one such arrow for the given ticks and lets go; returns the arrow fired. */
	static AbstractArrow shoot(TestWorld world, ItemStack bow, Item ammo, int ticks) {
		ServerPlayer shooter = world.player;
		shooter.setItemInHand(InteractionHand.MAIN_HAND, bow);
		shooter.getInventory().setItem(9, new ItemStack(ammo));
		bow.use(world.level, shooter, InteractionHand.MAIN_HAND);
		bow.releaseUsing(world.level, shooter, 72000 - ticks);
		shooter.stopUsingItem();
		return (AbstractArrow) world.level.getAllEntities().getLast();
	}

	static void tickUntil(TestWorld world, BooleanSupplier done, int maxTicks) {
		for (int i = 0; i < maxTicks && !done.getAsBoolean(); i++) {
			world.tick(1);
		}
	}

	/** A shot at the unhurt target 4 blocks ahead, flown until the arrow is gone (a half draw: no crit). */
	AbstractArrow hit(ItemStack bow, Item ammo, int ticks) {
		target.setPos(0, 0, 4);
		target.setDeltaMovement(Vec3.ZERO);
		target.setHealth(20);
		target.invulnerableTime = 0;
		AbstractArrow arrow = shoot(world, bow, ammo, ticks);
		tickUntil(world, arrow::isRemoved, 20);
		return arrow;
	}

	static float damage(AbstractArrow arrow) {
		return (float) Math.ceil(arrow.getDeltaMovement().length() * 2.0);
	}

	@Test
	void statusArrowsLastTheirTimeAndAQuarterLongerFromALingeringBow() {
		ItemStack lingering = new ItemStack(Items.BOW);
		WeaponUpgradeData.add(lingering, WeaponUpgrade.LINGERING_FITTING);
		Item[] arrows = {ModItems.DARKNESS_ARROW, ModItems.BLINDNESS_ARROW, ModItems.NAUSEA_ARROW};
		java.util.List<Holder<MobEffect>> effects = java.util.List.of(MobEffects.DARKNESS, MobEffects.BLINDNESS, MobEffects.NAUSEA);
		int[] ticks = {160, 120, 160};
		for (int i = 0; i < 3; i++) {
			hit(bow, arrows[i], 10);
			assertEquals(ticks[i], target.getEffect(effects.get(i)).getDuration());
			target.removeEffect(effects.get(i));
			hit(lingering, arrows[i], 10);
			assertEquals(Math.round(ticks[i] * 1.25F), target.getEffect(effects.get(i)).getDuration());
		}
	}

	@Test
	void impulseThornFractureAndAnchorApplyOnATakenHit() {
		hit(bow, ModItems.IMPULSE_ARROW, 10);
		assertTrue(target.getDeltaMovement().z > 1.5, "pushed along the shot, not just the 0.4 knockback");

		hit(bow, ModItems.THORN_ARROW, 20);
		float health = target.getHealth();
		world.tick(30);
		assertEquals(health - 1, target.getHealth());
		world.tick(30);
		assertEquals(health - 2, target.getHealth());

		hit(bow, ModItems.FRACTURE_ARROW, 10);
		assertTrue(target.hasEffect(ModEffects.FRACTURE));
		AbstractArrow later = hit(bow, Items.ARROW, 10);
		assertEquals(damage(later) * FractureUtil.DAMAGE_MULTIPLIER, 20 - target.getHealth(), 1.0E-4);

		hit(bow, ModItems.ANCHOR_ARROW, 10);
		assertTrue(target.hasEffect(ModEffects.ANCHORED));
		assertEquals(0.0, target.getAttributeValue(Attributes.JUMP_STRENGTH));
	}

	@Test
	void siegeDisablesAndDamagesARaisedShieldAndAnchorsEvenWhenBlocked() {
		ItemStack shield = new ItemStack(Items.SHIELD);
		target.setYRot(180);
		target.setItemInHand(InteractionHand.MAIN_HAND, shield);
		shield.use(world.level, target, InteractionHand.MAIN_HAND);
		hit(bow, ModItems.SIEGE_ARROW, 10);
		assertEquals(20, target.getHealth());
		assertFalse(target.isBlocking());
		assertEquals(15, shield.getDamageValue());
		assertTrue(target.hasEffect(ModEffects.ANCHORED));
	}

	@Test
	void ricochetDamageGrowsWithBounces() {
		for (int z = 0; z < 6; z++) {
			world.level.setBlock(new BlockPos(0, -1, z), Blocks.STONE.defaultBlockState(), 3);
		}
		world.player.setXRot(30);
		RicochetArrow arrow = (RicochetArrow) hit(bow, ModItems.RICOCHET_ARROW, 10);
		assertEquals(1, arrow.getBounceCount());
		assertEquals(damage(arrow) * 1.25F, 20 - target.getHealth(), 1.0E-4);
	}

	@Test
	void aHitTheTargetDoesNotTakeAppliesNoEffect() {
		ItemStack shield = new ItemStack(Items.SHIELD);
		target.setYRot(180);
		target.setItemInHand(InteractionHand.MAIN_HAND, shield);
		shield.use(world.level, target, InteractionHand.MAIN_HAND);
		hit(bow, ModItems.DARKNESS_ARROW, 10);
		assertFalse(target.hasEffect(MobEffects.DARKNESS));

		target.stopUsingItem();
		hit(bow, Items.ARROW, 10);
		float health = target.getHealth();
		shoot(world, bow, ModItems.ANCHOR_ARROW, 10);
		world.tick(6);
		assertEquals(health, target.getHealth());
		assertFalse(target.hasEffect(ModEffects.ANCHORED));
	}
}
