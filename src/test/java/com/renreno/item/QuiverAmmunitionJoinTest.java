/*
 * Checks that bows and crossbows take ammunition from a quiver's selected stack before loose
 * arrows. A tether-rigged bow draws only plain arrows from a quiver, and an arrow picked up from
 * the ground goes into a quiver. Helpers build a quiver from stacks, read back its non-empty
 * stacks, and fire a main-hand bow through TestWorld, taking the newest entity as the shot arrow.
 */
package com.renreno.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.renreno.TestWorld;
import com.renreno.entity.HookArrow;
import com.renreno.upgrade.WeaponUpgrade;
import com.renreno.upgrade.WeaponUpgradeData;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.projectile.arrow.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.ItemContainerContents;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.Test;

/** Bows and crossbows fire a quiver's selected arrow and spend it from the quiver, the tether rig only plain ones; picked-up arrows go into quivers first. */
class QuiverAmmunitionJoinTest {
	/**
	 * JUnit makes a new test instance for each test method by default, so every test gets a fresh
	 * world, player and inventory.
	 */
	final TestWorld world = new TestWorld();
	final ServerPlayer player = world.player;
	final Inventory inventory = player.getInventory();

	/** A quiver holding the stacks, the last one selected. */
	static ItemStack quiver(ItemStack... arrows) {
		ItemStack quiver = new ItemStack(ModItems.QUIVER);
		quiver.set(DataComponents.CONTAINER, ItemContainerContents.fromItems(List.of(arrows)));
		return quiver;
	}

	static List<ItemStack> contents(ItemStack quiver) {
		// Empty slots are skipped, so a stack that is used up drops out and the indexes shift to
		// the remaining stacks.
		return quiver.get(DataComponents.CONTAINER).nonEmptyItemCopyStream().toList();
	}

	/** Draws the bow in the main hand for the given ticks and lets go; returns the arrow fired. */
	AbstractArrow shoot(ItemStack bow, int ticks) {
		world.useAndRelease(bow, InteractionHand.MAIN_HAND, ticks);
		// Treats the newest entity in the level as the shot, so nothing else may spawn between the
		// release and this read.
		return (AbstractArrow) world.level.getAllEntities().getLast();
	}

	@Test
	void bowAndCrossbowFireTheQuiverSelectionAndSpendItFromTheQuiver() {
		// Loose arrows sit in slot 5 and the quiver in slot 6, with blindness arrows selected. The
		// bow fires a blindness arrow, the quiver's last stack goes from 4 to 3 and the loose 10
		// are untouched.
		inventory.setItem(5, new ItemStack(Items.ARROW, 10));
		inventory.setItem(6, quiver(new ItemStack(Items.ARROW, 4), new ItemStack(ModItems.BLINDNESS_ARROW, 4)));
		assertTrue(shoot(new ItemStack(Items.BOW), 20).getPickupItem().is(ModItems.BLINDNESS_ARROW));
		assertEquals(3, contents(inventory.getItem(6)).getLast().getCount());
		assertEquals(10, inventory.getItem(5).getCount());

		ItemStack crossbow = new ItemStack(Items.CROSSBOW);
		player.setItemInHand(InteractionHand.MAIN_HAND, crossbow);
		// A quiver in the off hand still feeds the crossbow. Charging for 25 ticks and releasing
		// loads one darkness arrow, and the off-hand stack goes from 2 to 1.
		player.setItemInHand(InteractionHand.OFF_HAND, quiver(new ItemStack(ModItems.DARKNESS_ARROW, 2)));
		crossbow.use(world.level, player, InteractionHand.MAIN_HAND);
		world.tick(25);
		player.releaseUsingItem();
		assertTrue(crossbow.get(DataComponents.CHARGED_PROJECTILES).itemCopies().getFirst().is(ModItems.DARKNESS_ARROW));
		assertEquals(1, contents(player.getOffhandItem()).getFirst().getCount());
	}

	@Test
	void tetherRigPicksOnlyPlainArrowsFromTheQuiver() {
		ItemStack bow = new ItemStack(Items.BOW);
		// Although the blindness stack is selected, the rigged bow fires a HookArrow from the
		// plain stack: the first stack goes from 4 to 3 and the blindness stack keeps 4.
		WeaponUpgradeData.add(bow, WeaponUpgrade.TETHER_RIG);
		inventory.setItem(6, quiver(new ItemStack(Items.ARROW, 4), new ItemStack(ModItems.BLINDNESS_ARROW, 4)));
		assertInstanceOf(HookArrow.class, shoot(bow, 60));
		List<ItemStack> left = contents(inventory.getItem(6));
		assertEquals(3, left.getFirst().getCount());
		assertEquals(4, left.getLast().getCount());

		// With only special arrows in the quiver and no loose arrows, the rigged bow has nothing
		// it may fire, so use returns FAIL at once.
		inventory.setItem(6, quiver(new ItemStack(ModItems.BLINDNESS_ARROW, 4)));
		assertEquals(InteractionResult.FAIL, bow.use(world.level, player, InteractionHand.MAIN_HAND));
	}

	@Test
	void arrowPickedUpFromTheGroundGoesIntoTheQuiverWithTheBundleSound() {
		// Lays a 3×3 stone floor one block down around the origin: cell / 3 - 1 and cell % 3 - 1
		// map cells 0 to 8 onto offsets -1 to 1, for example cell 5 to (0, -1, 1).
		for (int cell = 0; cell < 9; cell++) {
			world.level.setBlock(new BlockPos(cell / 3 - 1, -1, cell % 3 - 1), Blocks.STONE.defaultBlockState(), 3);
		}
		// The single loose arrow is the ammunition, so once it is fired the only arrow left to
		// account for is the one picked up.
		inventory.setItem(5, new ItemStack(Items.ARROW));
		inventory.setItem(6, quiver());
		// A pitch of 90 aims straight down, so the arrow lands on the floor next to the player,
		// where it can be picked up.
		player.setXRot(90);
		AbstractArrow arrow = shoot(new ItemStack(Items.BOW), 20);
		// Ticks at most 20 times, stopping as soon as the arrow is removed on pickup.
		for (int i = 0; i < 20 && !arrow.isRemoved(); i++) {
			world.tick(1);
		}
		assertTrue(arrow.isRemoved());
		// The picked-up arrow must be in the empty quiver and nowhere among the inventory's own
		// slots.
		assertTrue(contents(inventory.getItem(6)).getFirst().is(Items.ARROW));
		assertFalse(inventory.contains(new ItemStack(Items.ARROW)));
		assertEquals(SoundEvents.BUNDLE_INSERT, world.level.playedSounds.getLast().sound());
	}
}
