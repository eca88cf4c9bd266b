/*
 * Checks that each special arrow item, whether shot from a bow or dispensed, becomes an entity
 * whose type id equals the item id and that gives the same item back on pickup. It also checks the
 * effect line each arrow puts in its tooltip. Then it follows ammunition spending for loose
 * stacks, creative mode, Infinity, Multishot and quivers, reading stack counts after each shot.
 * Helpers draw a bow for 60 ticks, fit the tether rig, and put a quiver into inventory slot 1 and
 * read its counts back.
 */
package com.renreno.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.renreno.TestWorld;
import com.renreno.entity.HookArrow;
import com.renreno.entity.SpecialArrow;
import com.renreno.upgrade.WeaponUpgrade;
import com.renreno.upgrade.WeaponUpgradeData;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.projectile.arrow.AbstractArrow;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.ItemContainerContents;
import net.minecraft.world.item.component.TooltipDisplay;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.block.DispenserBlock;
import org.junit.jupiter.api.Test;

/** Special arrow items make their own entities and name their effect; ammo use by the projectile weapon mixin, Infinity and Multishot included. */
class SpecialArrowItemTest {
	private final TestWorld world = new TestWorld();

	/**
	 * Returns the newest entity in the level, so the shot must be the last thing spawned.
	 */
	private AbstractArrow shoot(ItemStack bow) {
		world.useAndRelease(bow, InteractionHand.MAIN_HAND, 60);
		return (AbstractArrow) world.level.getAllEntities().getLast();
	}

	/**
	 * The tether rig makes the bow fire a HookArrow, which the quiver checks expect to draw only
	 * plain arrows.
	 */
	private static ItemStack riggedBow() {
		ItemStack bow = new ItemStack(Items.BOW);
		WeaponUpgradeData.add(bow, WeaponUpgrade.TETHER_RIG);
		return bow;
	}

	/**
	 * Keeps only each line's plain string; an arrow that adds no line yields an empty list, as the
	 * echo arrow does below.
	 */
	private static List<String> tooltip(Item arrow) {
		List<String> lines = new ArrayList<>();
		arrow.appendHoverText(new ItemStack(arrow), Item.TooltipContext.EMPTY, TooltipDisplay.DEFAULT, line -> lines.add(line.getString()), TooltipFlag.NORMAL);
		return lines;
	}

	/** A quiver in inventory slot 1 holding the stacks, the last one selected. */
	private ItemStack quiverIn1(ItemStack... stacks) {
		ItemStack quiver = new ItemStack(ModItems.QUIVER);
		quiver.set(DataComponents.CONTAINER, ItemContainerContents.fromItems(List.of(stacks)));
		world.player.getInventory().setItem(1, quiver);
		return quiver;
	}

	/**
	 * Reads slot 1 afresh on each call. Used-up stacks drop out of the list, and if slot 1 holds
	 * no container component, get returns null and this call throws.
	 */
	private List<Integer> quiverCounts() {
		return world.player.getInventory().getItem(1).get(DataComponents.CONTAINER).nonEmptyItemCopyStream().map(ItemStack::getCount).toList();
	}

	@Test
	void eachSpecialArrowIsShotAndDispensedAsItsOwnEntityAndNamesItsEffect() {
		for (Item item : ModItems.SPECIAL_ARROWS_IN_CREATIVE_ORDER) {
			// Setting slot 1 each round replaces the previous arrow, so the bow shoots the current
			// item. The dispenser at the origin facing north works on its own fresh stack.
			world.player.getInventory().setItem(1, new ItemStack(item));
			Entity shot = shoot(new ItemStack(Items.BOW));
			Entity dispensed = DispenserBlock.dispenseFrom(world.level, new BlockPos(0, 0, 0), Direction.NORTH, new ItemStack(item));
			for (Entity arrow : List.of(shot, dispensed)) {
				// The entity type must be registered under the same id as the item, and the landed
				// arrow must give that item back.
				assertEquals(BuiltInRegistries.ITEM.getKey(item), BuiltInRegistries.ENTITY_TYPE.getKey(arrow.getType()));
				assertTrue(((AbstractArrow) arrow).getPickupItem().is(item), item::toString);
			}
		}
		assertEquals(List.of("Blindness (0:06)"), tooltip(ModItems.BLINDNESS_ARROW));
		assertEquals(List.of("Thorn Wound"), tooltip(ModItems.THORN_ARROW));
		assertEquals(List.of("Anchored (0:03)"), tooltip(ModItems.SIEGE_ARROW));
		// The echo arrow adds no tooltip line at all, unlike the three arrows with an effect.
		assertEquals(List.of(), tooltip(ModItems.ECHO_ARROW));
	}

	@Test
	void specialArrowIsSpentAndItsLastOneLeavesTheInventory() {
		// With two impulse arrows, the first shot can be picked up again and leaves 1; the second
		// shot empties slot 1.
		world.player.getInventory().setItem(1, new ItemStack(ModItems.IMPULSE_ARROW, 2));
		assertEquals(AbstractArrow.Pickup.ALLOWED, shoot(new ItemStack(Items.BOW)).pickup);
		assertEquals(1, world.player.getInventory().getItem(1).getCount());
		shoot(new ItemStack(Items.BOW));
		assertTrue(world.player.getInventory().getItem(1).isEmpty());
	}

	@Test
	void infiniteMaterialsShootAnIntangibleCopy() {
		// In creative mode the shot is CREATIVE_ONLY and no count changes, whether from a loose
		// stack, a quiver's selected fin arrows (5, 3 stays) or a rigged bow's plain arrows (3, 5
		// stays).
		world.player.setCreative(true);
		world.player.getInventory().setItem(1, new ItemStack(ModItems.IMPULSE_ARROW, 2));
		assertEquals(AbstractArrow.Pickup.CREATIVE_ONLY, shoot(new ItemStack(Items.BOW)).pickup);
		assertEquals(2, world.player.getInventory().getItem(1).getCount());
		quiverIn1(new ItemStack(Items.ARROW, 5), new ItemStack(ModItems.FIN_ARROW, 3));
		assertEquals(AbstractArrow.Pickup.CREATIVE_ONLY, shoot(new ItemStack(Items.BOW)).pickup);
		assertEquals(List.of(5, 3), quiverCounts());
		quiverIn1(new ItemStack(ModItems.FIN_ARROW, 3), new ItemStack(Items.ARROW, 5));
		shoot(riggedBow());
		assertEquals(List.of(3, 5), quiverCounts());
	}

	@Test
	void infinityKeepsPlainArrowsAndAMultishotVolleySpendsOneSpecialArrow() {
		// Infinity leaves the two plain arrows untouched but still spends an impulse arrow, 2 to
		// 1.
		ItemStack bow = TestWorld.enchanted(new ItemStack(Items.BOW), Enchantments.INFINITY, 1);
		world.player.getInventory().setItem(1, new ItemStack(Items.ARROW, 2));
		shoot(bow);
		assertEquals(2, world.player.getInventory().getItem(1).getCount());
		world.player.getInventory().setItem(1, new ItemStack(ModItems.IMPULSE_ARROW, 2));
		shoot(bow);
		assertEquals(1, world.player.getInventory().getItem(1).getCount());

		ItemStack crossbow = TestWorld.enchanted(new ItemStack(Items.CROSSBOW), Enchantments.MULTISHOT, 1);
		// Charging the Multishot crossbow loads the last impulse arrow. The entity count is taken
		// after charging, so only the volley is counted: three SpecialArrow entities from one
		// arrow, which leaves slot 1 empty.
		world.useAndRelease(crossbow, InteractionHand.MAIN_HAND, 25);
		int before = world.level.getAllEntities().size();
		crossbow.use(world.level, world.player, InteractionHand.MAIN_HAND);
		assertEquals(3, world.level.getAllEntities().stream().skip(before).filter(arrow -> arrow instanceof SpecialArrow).count());
		assertTrue(world.player.getInventory().getItem(1).isEmpty());
	}

	@Test
	void quiverArrowsAreSpentFromTheQuiver() {
		// The quiver holds 5 plain and 3 fin arrows with fin selected, and 10 loose plain arrows
		// sit in slot 2. The rigged bow takes a plain arrow from the quiver (5 to 4), and the
		// plain bow fires the selected fin (3 to 2).
		quiverIn1(new ItemStack(Items.ARROW, 5), new ItemStack(ModItems.FIN_ARROW, 3));
		world.player.getInventory().setItem(2, new ItemStack(Items.ARROW, 10));
		assertInstanceOf(HookArrow.class, shoot(riggedBow()));
		assertEquals(List.of(4, 3), quiverCounts());
		assertTrue(shoot(new ItemStack(Items.BOW)).getPickupItem().is(ModItems.FIN_ARROW));
		assertEquals(List.of(4, 2), quiverCounts());

		// With the order reversed and plain arrows selected, both bows spend plain arrows (6 to 5
		// to 4) and the thorn arrows stay at 2. The loose 10 in slot 2 are never used, since the
		// quiver is preferred.
		quiverIn1(new ItemStack(ModItems.THORN_ARROW, 2), new ItemStack(Items.ARROW, 6));
		assertInstanceOf(HookArrow.class, shoot(riggedBow()));
		assertEquals(List.of(2, 5), quiverCounts());
		assertTrue(shoot(new ItemStack(Items.BOW)).getPickupItem().is(Items.ARROW));
		assertEquals(List.of(2, 4), quiverCounts());
		assertEquals(10, world.player.getInventory().getItem(2).getCount());
	}
}
