/*
 * Checks which projectile class a tether-rigged bow or crossbow fires, and the crossbow loading
 * sounds a rigged bow plays while drawn. Tests stock arrows in inventory slot 1 and fire through
 * TestWorld.useAndRelease or ItemStack.use. They then read the level's entities in spawn order and
 * the sounds the level recorded.
 */
package com.renreno.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.renreno.TestWorld;
import com.renreno.item.ModItems;
import com.renreno.upgrade.WeaponUpgrade;
import com.renreno.upgrade.WeaponUpgradeData;

import java.util.List;

import net.minecraft.core.component.DataComponents;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.projectile.arrow.AbstractArrow;
import net.minecraft.world.entity.projectile.arrow.Arrow;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.ChargedProjectiles;
import net.minecraft.world.item.enchantment.Enchantments;
import org.junit.jupiter.api.Test;

/** A tether rig shot's central projectile is a hook arrow, the middle of a Multishot volley; a tether bow's loading sounds at held ticks 1, 30, 60. */
class TetherHookShotTest {
	private final TestWorld world = new TestWorld();

	static ItemStack rigged(Item weapon) {
		ItemStack stack = new ItemStack(weapon);
		WeaponUpgradeData.add(stack, WeaponUpgrade.TETHER_RIG);
		return stack;
	}

	private List<Class<?>> arrowClasses() {
		// Returns the classes of every arrow in the level, in the order getAllEntities gives them,
		// so the shot order can be compared.
		return world.level.getAllEntities().stream().filter(e -> e instanceof AbstractArrow).<Class<?>>map(Object::getClass).toList();
	}

	private void drawAndRelease(ItemStack bow, InteractionHand hand) {
		world.useAndRelease(bow, hand, 60);
		// Emptying the hand afterward keeps this bow out of later shots in the same test.
		world.player.setItemInHand(hand, ItemStack.EMPTY);
	}

	private void fireCharged(ItemStack crossbow, ItemStack... loaded) {
		// Loads the crossbow directly, so use fires these projectiles without a charge-up.
		crossbow.set(DataComponents.CHARGED_PROJECTILES, ChargedProjectiles.of(List.of(loaded)));
		world.player.setItemInHand(InteractionHand.MAIN_HAND, crossbow);
		crossbow.use(world.level, world.player, InteractionHand.MAIN_HAND);
	}

	private List<SoundEvent> loadingSounds() {
		List<SoundEvent> loading = List.of(SoundEvents.CROSSBOW_LOADING_START.value(), SoundEvents.CROSSBOW_LOADING_MIDDLE.value(), SoundEvents.CROSSBOW_LOADING_END.value());
		// Keeps only the three crossbow loading sounds, in the order the level recorded them.
		return world.level.playedSounds.stream().map(s -> s.sound()).filter(loading::contains).toList();
	}

	@Test
	void riggedMainHandBowFiresAHookArrow() {
		world.player.getInventory().setItem(1, new ItemStack(Items.ARROW, 8));
		drawAndRelease(rigged(Items.BOW), InteractionHand.MAIN_HAND);
		HookArrow hook = (HookArrow) world.level.getAllEntities().getLast();
		assertSame(world.player, hook.getOwner());
		assertTrue(TetherRigUtil.isTetherProjectile(hook));
		assertEquals(AbstractArrow.Pickup.DISALLOWED, hook.pickup);
		// A full 60-tick draw gives speed 3.0; the hook is expected to fly at 3.0 * 0.82 = 2.46,
		// within 0.05.
		assertEquals(3.0 * 0.82, hook.getDeltaMovement().length(), 0.05, "full draw speed, scaled once");
	}

	@Test
	void offHandNoRigOrNonArrowAmmoFirePlainArrowsAndOnlyTheCentralOneHooks() {
		world.player.getInventory().setItem(1, new ItemStack(Items.ARROW, 8));
		// The off-hand rigged bow and the main-hand plain bow each fire a plain Arrow.
		drawAndRelease(rigged(Items.BOW), InteractionHand.OFF_HAND);
		drawAndRelease(new ItemStack(Items.BOW), InteractionHand.MAIN_HAND);
		// A rigged crossbow loaded with an impulse arrow fires that SpecialArrow, not a hook.
		fireCharged(rigged(Items.CROSSBOW), new ItemStack(ModItems.IMPULSE_ARROW));
		ItemStack multishot = TestWorld.enchanted(rigged(Items.CROSSBOW), Enchantments.MULTISHOT, 1);
		// 65 ticks charge the Multishot crossbow from the slot-1 arrows. use then fires its
		// volley, which is expected as a hook followed by two plain arrows.
		world.useAndRelease(multishot, InteractionHand.MAIN_HAND, 65);
		multishot.use(world.level, world.player, InteractionHand.MAIN_HAND);
		assertEquals(List.of(Arrow.class, Arrow.class, SpecialArrow.class, HookArrow.class, Arrow.class, Arrow.class), arrowClasses());
		// Reversing the entity list puts the hook at index 2 of the last three; its x velocity
		// must lie between those of the two side arrows.
		List<Double> sideways = world.level.getAllEntities().reversed().stream().limit(3).map(arrow -> arrow.getDeltaMovement().x).toList();
		assertTrue(sideways.get(2) > Math.min(sideways.get(0), sideways.get(1)) && sideways.get(2) < Math.max(sideways.get(0), sideways.get(1)), "the hook flies in the middle");
	}

	@Test
	void riggedBowPlaysCrossbowLoadingSoundsAtHeldTicks1And30And60() {
		world.player.getInventory().setItem(1, new ItemStack(Items.ARROW, 8));
		ItemStack bow = rigged(Items.BOW);
		world.player.setItemInHand(InteractionHand.MAIN_HAND, bow);
		bow.use(world.level, world.player, InteractionHand.MAIN_HAND);
		// After two ticks, only the start sound has played.
		world.tick(2);
		assertEquals(List.of(SoundEvents.CROSSBOW_LOADING_START.value()), loadingSounds());
		// By tick 31, the middle sound has joined it.
		world.tick(29);
		assertEquals(2, loadingSounds().size());
		world.tick(30);
		assertEquals(List.of(SoundEvents.CROSSBOW_LOADING_START.value(), SoundEvents.CROSSBOW_LOADING_MIDDLE.value(),
				SoundEvents.CROSSBOW_LOADING_END.value()), loadingSounds());
		// Forty more ticks add nothing, so each sound plays once per draw.
		world.tick(40);
		assertEquals(3, loadingSounds().size());
	}

	@Test
	void plainOrOffHandBowDrawsSilently() {
		world.player.getInventory().setItem(1, new ItemStack(Items.ARROW, 8));
		for (InteractionHand hand : InteractionHand.values()) {
			// Main hand plain, off hand rigged: neither should play loading sounds, even when held
			// past tick 60.
			ItemStack bow = hand == InteractionHand.MAIN_HAND ? new ItemStack(Items.BOW) : rigged(Items.BOW);
			world.player.setItemInHand(hand, bow);
			bow.use(world.level, world.player, hand);
			world.tick(61);
			world.player.stopUsingItem();
			world.player.setItemInHand(hand, ItemStack.EMPTY);
		}
		assertEquals(List.of(), loadingSounds());
	}
}
