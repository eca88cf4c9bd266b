/*
 * Measures upgrade effects through real use. A bow counts as fully drawn when its arrow comes out
 * critical, and a crossbow counts as charged when CrossbowItem.isCharged holds after release. Each
 * timing assertion brackets a threshold with one tick count that must fail and one that must pass.
 * Spread compares a Precision weapon with a plain one over 200 shots each. The helpers rely on
 * each shot adding its arrow as the level's last entity.
 */
package com.renreno.upgrade;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.renreno.TestWorld;

import net.minecraft.core.component.DataComponents;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.projectile.arrow.AbstractArrow;
import net.minecraft.world.item.CrossbowItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.ChargedProjectiles;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;

/** Precision, Swift and the tether rig change a bow's full-draw and a crossbow's charge time; Precision narrows their spread. */
class DrawUpgradeJoinTest {
	final TestWorld world = new TestWorld();
	final ServerPlayer player = world.player;

	/**
	 * Creative lets both weapons be used without arrows in the inventory; no gravity keeps the
	 * player from falling between shots while the world ticks.
	 */
	DrawUpgradeJoinTest() {
		player.setCreative(true);
		player.setNoGravity(true);
	}

	static ItemStack weapon(Item item, WeaponUpgrade... upgrades) {
		ItemStack weapon = new ItemStack(item);
		for (WeaponUpgrade upgrade : upgrades) {
			WeaponUpgradeData.add(weapon, upgrade);
		}
		return weapon;
	}

	AbstractArrow lastArrow() {
		// If a shot spawned nothing, this returns an older arrow, or throws ClassCastException if
		// the last entity is not an arrow.
		return (AbstractArrow) world.level.getAllEntities().getLast();
	}

	/** Draws the bow for the given ticks and lets go; a crit arrow means a full draw. */
	boolean fullDraw(ItemStack bow, int ticks) {
		world.useAndRelease(bow, InteractionHand.MAIN_HAND, ticks);
		return lastArrow().isCritArrow();
	}

	boolean charged(ItemStack crossbow, int ticks) {
		// The world ticks while the use is held, and the charge state is read only after release
		// ends the use.
		player.setItemInHand(InteractionHand.MAIN_HAND, crossbow);
		crossbow.use(world.level, player, InteractionHand.MAIN_HAND);
		world.tick(ticks);
		player.releaseUsingItem();
		return CrossbowItem.isCharged(crossbow);
	}

	/** Root of the summed squared sideways share of 200 shots looking straight ahead: scales with the spread. */
	double spread(Runnable shot) {
		double sum = 0;
		for (int i = 0; i < 200; i++) {
			shot.run();
			Vec3 motion = lastArrow().getDeltaMovement();
			// The player looks straight along z, so x and y are the off-aim components. Dividing
			// by the squared length gives the squared sine of the off-aim angle, whatever the
			// arrow speed. Both sides of the ratio sum 200 shots, so the ratio compares their
			// root-mean-square angles.
			sum += (motion.x * motion.x + motion.y * motion.y) / motion.lengthSqr();
		}
		return Math.sqrt(sum);
	}

	static void assertPrecisionRatio(double ratio) {
		// A ratio of 0.35 means Precision leaves about a third of the plain spread; the 0.2 to 0.5
		// band allows for the randomness of 200 shots.
		assertTrue(ratio > 0.2 && ratio < 0.5, "spread ratio " + ratio + ", expected about 0.35");
	}

	@Test
	void upgradesChangeTheBowsFullDrawTimeAndPrecisionItsSpread() {
		assertFalse(fullDraw(weapon(Items.BOW), 16));
		assertTrue(fullDraw(weapon(Items.BOW, WeaponUpgrade.SWIFT_FITTING), 16));
		// Against a vanilla bow's 20 ticks, these pairs place Precision's full draw at 21 or 22
		// ticks and the tether rig's between 41 and 60.
		assertFalse(fullDraw(weapon(Items.BOW, WeaponUpgrade.PRECISION_FITTING), 20));
		assertTrue(fullDraw(weapon(Items.BOW, WeaponUpgrade.PRECISION_FITTING), 22));
		assertFalse(fullDraw(weapon(Items.BOW, WeaponUpgrade.TETHER_RIG), 40));
		assertTrue(fullDraw(weapon(Items.BOW, WeaponUpgrade.TETHER_RIG), 60));

		ItemStack plain = weapon(Items.BOW);
		ItemStack precise = weapon(Items.BOW, WeaponUpgrade.PRECISION_FITTING);
		// Each bow is drawn to its own full draw (22 ticks with Precision, 20 plain), so both
		// shots are full-power crits and differ only in the fitting.
		assertPrecisionRatio(spread(() -> fullDraw(precise, 22)) / spread(() -> fullDraw(plain, 20)));
	}

	@Test
	void upgradesChangeTheCrossbowsChargeTimeAndPrecisionItsInaccuracy() {
		assertFalse(charged(weapon(Items.CROSSBOW), 20));
		assertTrue(charged(weapon(Items.CROSSBOW, WeaponUpgrade.SWIFT_FITTING), 20));
		// Against the vanilla 25-tick charge, Precision lands between 26 and 28 ticks and the
		// tether rig between 51 and 65.
		assertFalse(charged(weapon(Items.CROSSBOW, WeaponUpgrade.PRECISION_FITTING), 25));
		assertTrue(charged(weapon(Items.CROSSBOW, WeaponUpgrade.PRECISION_FITTING), 28));
		assertFalse(charged(weapon(Items.CROSSBOW, WeaponUpgrade.TETHER_RIG), 50));
		assertTrue(charged(weapon(Items.CROSSBOW, WeaponUpgrade.TETHER_RIG), 65));
		// With Swift and Quick Charge II together, the crossbow is charged at 12 ticks but not at
		// 11.
		ItemStack quickCharge = TestWorld.enchanted(weapon(Items.CROSSBOW, WeaponUpgrade.SWIFT_FITTING), Enchantments.QUICK_CHARGE, 2);
		assertFalse(charged(quickCharge, 11));
		assertTrue(charged(quickCharge, 12));

		ItemStack plain = weapon(Items.CROSSBOW);
		ItemStack precise = weapon(Items.CROSSBOW, WeaponUpgrade.PRECISION_FITTING);
		assertPrecisionRatio(spread(() -> fire(precise)) / spread(() -> fire(plain)));
	}

	void fire(ItemStack crossbow) {
		// Setting the charged projectile directly makes use fire at once, with no charging step.
		crossbow.set(DataComponents.CHARGED_PROJECTILES, ChargedProjectiles.of(new ItemStack(Items.ARROW)));
		player.setItemInHand(InteractionHand.MAIN_HAND, crossbow);
		crossbow.use(world.level, player, InteractionHand.MAIN_HAND);
	}
}
