/*
 * Drives the fletching table menu the way a player would. use fires the UseBlockCallback on a
 * placed block. The tests then place stacks in the primary slot 0 and catalyst slot 1 and read or
 * take the result from slot 2. They cover which uses open the menu, weapon upgrades and refusals,
 * every special-arrow recipe with its input counts, shift-click routing between menu, inventory
 * and hotbar, and what closing on server and client does with the inputs.
 */
package com.renreno.fletching;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;

import com.renreno.TestWorld;
import com.renreno.item.ModItems;
import com.renreno.upgrade.WeaponUpgrade;
import com.renreno.upgrade.WeaponUpgradeData;

import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.ChargedProjectiles;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;

/** Using a fletching table opens the menu; it upgrades weapons, crafts special arrows, shift-clicks and gives inputs back on close. */
class FletchingTableMenuTest {
	private static final BlockPos POS = new BlockPos(0, 64, 0);

	private static InteractionResult use(Player player, Level level, Block block) {
		level.setBlock(POS, block.defaultBlockState(), 3);
		// The callback is invoked directly with a hit at the centre of the block's top face, so
		// the result is whatever the registered handlers return.
		return UseBlockCallback.EVENT.invoker().interact(player, level, InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.atCenterOf(POS), Direction.UP, POS));
	}

	private static FletchingTableMenu open(TestWorld world) {
		use(world.player, world.level, Blocks.FLETCHING_TABLE);
		// Assumes the use opened the menu; the cast fails otherwise.
		return (FletchingTableMenu) world.player.containerMenu;
	}

	private static ItemStack preview(FletchingTableMenu menu, ItemStack primary, ItemStack catalyst) {
		menu.getSlot(0).set(primary);
		menu.getSlot(1).set(catalyst);
		// Setting slots 0 and 1 recomputes the result, so slot 2 shows the preview without it
		// being taken.
		return menu.getSlot(2).getItem();
	}

	private static ItemStack fitted(Item weapon, WeaponUpgrade upgrade) {
		ItemStack stack = new ItemStack(weapon);
		WeaponUpgradeData.add(stack, upgrade);
		return stack;
	}

	private static void click(FletchingTableMenu menu, int slot, ItemStack carried, TestWorld world) {
		menu.setCarried(carried);
		// A left PICKUP click: on an input slot it drops the carried stack there, and on the
		// result slot with nothing carried it takes the result.
		menu.clicked(slot, 0, ClickType.PICKUP, world.player);
	}

	@Test
	void usingFletchingTableOpensModMenu() {
		TestWorld world = new TestWorld();
		assertEquals(InteractionResult.SUCCESS, use(world.player, world.level, Blocks.FLETCHING_TABLE));
		// The open menu must be a FletchingTableMenu of the mod's registered type.
		assertSame(ModMenuTypes.FLETCHING_TABLE, assertInstanceOf(FletchingTableMenu.class, world.player.containerMenu).getType());
	}

	@Test
	void otherBlockSpectatorOrSneakingWithAnItemPassAndClientOpensNoMenu() {
		TestWorld world = new TestWorld();
		// Any block other than the fletching table is passed on.
		assertEquals(InteractionResult.PASS, use(world.player, world.level, Blocks.STONE));
		world.player.setSpectator(true);
		assertEquals(InteractionResult.PASS, use(world.player, world.level, Blocks.FLETCHING_TABLE));
		world.player.setSpectator(false);
		// Sneaking with an item in the off hand passes too, and none of these three cases opens a
		// menu.
		world.player.setShiftKeyDown(true);
		world.player.setItemInHand(InteractionHand.OFF_HAND, new ItemStack(Items.OBSIDIAN));
		assertEquals(InteractionResult.PASS, use(world.player, world.level, Blocks.FLETCHING_TABLE));
		assertSame(world.player.inventoryMenu, world.player.containerMenu);
		LocalPlayer client = world.connectClient();
		// On the client the use succeeds, but the client opens no menu of its own.
		assertEquals(InteractionResult.SUCCESS, use(client, client.level(), Blocks.FLETCHING_TABLE));
		assertSame(client.inventoryMenu, client.containerMenu);
	}

	@Test
	void placingBowAndFittingThenTakingResultInstallsFitting() {
		TestWorld world = new TestWorld();
		FletchingTableMenu menu = open(world);
		click(menu, 0, new ItemStack(Items.BOW), world);
		click(menu, 1, new ItemStack(ModItems.PRECISION_FITTING), world);
		click(menu, 2, ItemStack.EMPTY, world);
		ItemStack bow = menu.getCarried();
		assertEquals(List.of(WeaponUpgrade.PRECISION_FITTING), WeaponUpgradeData.getAll(bow));
		// Taking the result adds the fitting and writes it into the lore.
		assertEquals(List.of("Fittings:", " Precision Fitting"), bow.get(DataComponents.LORE).lines().stream().map(Component::getString).toList());
		// Both inputs are consumed.
		assertTrue(menu.getSlot(0).getItem().isEmpty() && menu.getSlot(1).getItem().isEmpty());
	}

	@Test
	void refusedUpgradesGiveNoResultAndOnlyOneWeaponOfStackIsUpgraded() {
		TestWorld world = new TestWorld();
		FletchingTableMenu menu = open(world);
		// The same fitting cannot be fitted twice.
		assertTrue(preview(menu, fitted(Items.BOW, WeaponUpgrade.PRECISION_FITTING), new ItemStack(ModItems.PRECISION_FITTING)).isEmpty());
		// A swift fitting and a tether rig refuse each other in either order.
		assertTrue(preview(menu, fitted(Items.BOW, WeaponUpgrade.SWIFT_FITTING), new ItemStack(ModItems.TETHER_RIG)).isEmpty());
		assertTrue(preview(menu, fitted(Items.CROSSBOW, WeaponUpgrade.TETHER_RIG), new ItemStack(ModItems.SWIFT_FITTING)).isEmpty());
		// Arrows are not a weapon, so a fitting gives no result.
		assertTrue(preview(menu, new ItemStack(Items.ARROW, 4), new ItemStack(ModItems.SWIFT_FITTING)).isEmpty());
		assertFalse(menu.getSlot(0).mayPlace(new ItemStack(Items.EMERALD)));
		ItemStack charged = new ItemStack(Items.CROSSBOW);
		charged.set(DataComponents.CHARGED_PROJECTILES, ChargedProjectiles.of(new ItemStack(Items.SPECTRAL_ARROW)));
		// A crossbow charged with a spectral arrow refuses the rig; charged with a plain arrow, it
		// accepts it.
		assertTrue(preview(menu, charged, new ItemStack(ModItems.TETHER_RIG)).isEmpty());
		charged.set(DataComponents.CHARGED_PROJECTILES, ChargedProjectiles.of(new ItemStack(Items.ARROW)));
		assertTrue(WeaponUpgradeData.has(preview(menu, charged, new ItemStack(ModItems.TETHER_RIG)), WeaponUpgrade.TETHER_RIG));

		// From two bows and two fittings, only one upgraded bow is offered, and taking it uses one
		// of each.
		assertEquals(1, preview(menu, new ItemStack(Items.BOW, 2), new ItemStack(ModItems.FOCUS_FITTING, 2)).getCount());
		click(menu, 2, ItemStack.EMPTY, world);
		assertTrue(WeaponUpgradeData.has(menu.getCarried(), WeaponUpgrade.FOCUS_FITTING));
		assertEquals(1, menu.getSlot(0).getItem().getCount());
		assertTrue(WeaponUpgradeData.getAll(menu.getSlot(0).getItem()).isEmpty());
		assertEquals(1, menu.getSlot(1).getItem().getCount());
	}

	@Test
	void fourArrowsAndCatalystCraftFourSpecialArrows() {
		TestWorld world = new TestWorld();
		FletchingTableMenu menu = open(world);
		click(menu, 0, new ItemStack(Items.ARROW, 4), world);
		click(menu, 1, new ItemStack(Items.WIND_CHARGE), world);
		click(menu, 2, ItemStack.EMPTY, world);
		// Four plain arrows and a wind charge make four impulse arrows, using up both inputs.
		assertTrue(ItemStack.matches(new ItemStack(ModItems.IMPULSE_ARROW, 4), menu.getCarried()));
		assertTrue(menu.getSlot(0).getItem().isEmpty() && menu.getSlot(1).getItem().isEmpty());
	}

	@Test
	void everyArrowRecipeGivesItsKind() {
		FletchingTableMenu menu = open(new TestWorld());
		// These ten recipes take four plain arrows; the three recipes with other inputs are
		// checked separately below.
		Map<Item, Item> kinds = Map.of(Items.OBSIDIAN, ModItems.ANCHOR_ARROW, Items.TROPICAL_FISH, ModItems.FIN_ARROW,
				Items.SWEET_BERRIES, ModItems.THORN_ARROW, Items.AMETHYST_SHARD, ModItems.FRACTURE_ARROW, ModItems.SCULK_SOUL, ModItems.DARKNESS_ARROW,
				Items.TORCH, ModItems.FLEETING_LIGHT_ARROW, Items.REDSTONE_TORCH, ModItems.REDSTONE_ARROW, Items.SLIME_BALL, ModItems.RICOCHET_ARROW,
				Items.POTENT_SULFUR, ModItems.NAUSEA_ARROW, Items.WIND_CHARGE, ModItems.IMPULSE_ARROW);
		kinds.forEach((catalyst, arrow) -> assertTrue(ItemStack.matches(new ItemStack(arrow, 4),
				preview(menu, new ItemStack(Items.ARROW, 4), new ItemStack(catalyst))), arrow.toString()));
		// Echo needs spectral arrows, siege needs eight anchor arrows, and blindness starts from
		// darkness arrows.
		assertTrue(ItemStack.matches(new ItemStack(ModItems.ECHO_ARROW, 4), preview(menu, new ItemStack(Items.SPECTRAL_ARROW, 4), new ItemStack(Items.ECHO_SHARD))));
		assertTrue(ItemStack.matches(new ItemStack(ModItems.SIEGE_ARROW, 8), preview(menu, new ItemStack(ModItems.ANCHOR_ARROW, 8), new ItemStack(Items.NETHERITE_SCRAP))));
		assertTrue(ItemStack.matches(new ItemStack(ModItems.BLINDNESS_ARROW, 4), preview(menu, new ItemStack(ModItems.DARKNESS_ARROW, 4), new ItemStack(Items.AZURE_BLUET))));
	}

	@Test
	void tooFewArrowsOrUnknownCatalystGiveNothingAndOnlyRecipeCountsAreUsed() {
		TestWorld world = new TestWorld();
		FletchingTableMenu menu = open(world);
		// One short of each recipe's count gives nothing, and so does echo shard or netherite
		// scrap on plain arrows.
		assertTrue(preview(menu, new ItemStack(Items.ARROW, 3), new ItemStack(Items.TORCH)).isEmpty());
		assertTrue(preview(menu, new ItemStack(Items.SPECTRAL_ARROW, 3), new ItemStack(Items.ECHO_SHARD)).isEmpty());
		assertTrue(preview(menu, new ItemStack(ModItems.ANCHOR_ARROW, 7), new ItemStack(Items.NETHERITE_SCRAP)).isEmpty());
		assertTrue(preview(menu, new ItemStack(ModItems.DARKNESS_ARROW, 3), new ItemStack(Items.AZURE_BLUET)).isEmpty());
		assertTrue(preview(menu, new ItemStack(Items.ARROW, 4), new ItemStack(Items.ECHO_SHARD)).isEmpty());
		assertTrue(preview(menu, new ItemStack(Items.ARROW, 4), new ItemStack(Items.NETHERITE_SCRAP)).isEmpty());

		// 17 anchor arrows and 3 scrap: one craft uses 8 and 1, leaving 9 and 2.
		preview(menu, new ItemStack(ModItems.ANCHOR_ARROW, 17), new ItemStack(Items.NETHERITE_SCRAP, 3));
		click(menu, 2, ItemStack.EMPTY, world);
		assertEquals(8, menu.getCarried().getCount());
		assertEquals(9, menu.getSlot(0).getItem().getCount());
		assertEquals(2, menu.getSlot(1).getItem().getCount());
		// Nine anchor arrows still cover the recipe, so the result slot refills with another 8
		// siege arrows.
		assertTrue(ItemStack.matches(new ItemStack(ModItems.SIEGE_ARROW, 8), menu.getSlot(2).getItem()));
	}

	@Test
	void shiftClickFillsInputsAndTakesResultThenClosingReturnsInputs() {
		TestWorld world = new TestWorld();
		FletchingTableMenu menu = open(world);
		var inventory = world.player.getInventory();
		inventory.setItem(9, new ItemStack(Items.CROSSBOW));
		inventory.setItem(0, new ItemStack(ModItems.SWIFT_FITTING));
		inventory.setItem(10, new ItemStack(Items.ARROW, 5));
		// Menu slot 3 is inventory index 9, the first main-inventory slot, and slot 30 is hotbar
		// index 0. The crossbow goes to the primary slot and the fitting to the catalyst slot.
		menu.clicked(3, 0, ClickType.QUICK_MOVE, world.player);
		menu.clicked(30, 0, ClickType.QUICK_MOVE, world.player);
		assertTrue(inventory.getItem(9).isEmpty() && inventory.getItem(0).isEmpty());
		menu.clicked(2, 0, ClickType.QUICK_MOVE, world.player);
		// Shift-clicking the result moves the upgraded crossbow into the inventory, at hotbar
		// index 8.
		assertTrue(WeaponUpgradeData.has(inventory.getItem(8), WeaponUpgrade.SWIFT_FITTING));
		assertTrue(menu.getSlot(0).getItem().isEmpty() && menu.getSlot(1).getItem().isEmpty());
		// Menu slot 4 is inventory index 10; the five arrows move into the primary slot.
		menu.clicked(4, 0, ClickType.QUICK_MOVE, world.player);
		assertEquals(5, menu.getSlot(0).getItem().getCount());
		// Closing on the server gives the inputs back, and the arrows land in the now empty hotbar
		// index 0.
		world.player.closeContainer();
		assertTrue(menu.getSlot(0).getItem().isEmpty());
		assertTrue(ItemStack.matches(new ItemStack(Items.ARROW, 5), inventory.getItem(0)));
	}

	@Test
	void shiftClickOtherItemsSwapsInventoryAndHotbarFullInventoryKeepsInputsOrPlacesBackWhatDidNotFitClientCloseKeepsInputs() {
		TestWorld world = new TestWorld();
		FletchingTableMenu menu = open(world);
		var inventory = world.player.getInventory();
		inventory.setItem(9, new ItemStack(Items.EMERALD));
		// An emerald is not taken into the inputs; it moves from the main inventory to the hotbar,
		// and back again.
		menu.clicked(3, 0, ClickType.QUICK_MOVE, world.player);
		assertTrue(inventory.getItem(0).is(Items.EMERALD));
		menu.clicked(30, 0, ClickType.QUICK_MOVE, world.player);
		assertTrue(inventory.getItem(9).is(Items.EMERALD));

		// Filling all 36 slots with full emerald stacks leaves no room for the result.
		for (int i = 0; i < 36; i++) {
			inventory.setItem(i, new ItemStack(Items.EMERALD, 64));
		}
		preview(menu, new ItemStack(Items.BOW), new ItemStack(ModItems.MOBILITY_FITTING));
		menu.clicked(2, 0, ClickType.QUICK_MOVE, world.player);
		// With no room, the craft is not made and both inputs stay.
		assertTrue(menu.getSlot(0).getItem().is(Items.BOW) && menu.getSlot(1).getItem().is(ModItems.MOBILITY_FITTING));

		// Index 20 has room for two more thorn arrows, and the off hand holds one.
		inventory.setItem(20, new ItemStack(ModItems.THORN_ARROW, 62));
		inventory.setItem(Inventory.SLOT_OFFHAND, new ItemStack(ModItems.THORN_ARROW));
		preview(menu, new ItemStack(Items.ARROW, 4), new ItemStack(Items.SWEET_BERRIES));
		menu.clicked(2, 0, ClickType.QUICK_MOVE, world.player);
		// Of the four crafted, two top up index 20 to 64 and the other two end on the off-hand
		// stack (1 + 2 = 3). The four input arrows are used up.
		assertEquals(64, inventory.getItem(20).getCount());
		assertEquals(3, inventory.getItem(Inventory.SLOT_OFFHAND).getCount(), "the part that did not fit is placed back");
		assertTrue(menu.getSlot(0).getItem().isEmpty());

		LocalPlayer client = world.connectClient();
		// Opens the client-side menu screen with container id 1.
		MenuScreens.create(ModMenuTypes.FLETCHING_TABLE, Minecraft.getInstance(), 1, Component.empty());
		FletchingTableMenu clientMenu = (FletchingTableMenu) client.containerMenu;
		clientMenu.getSlot(0).set(new ItemStack(Items.ARROW, 4));
		// Closing the screen on the client alone leaves the input in the menu and puts nothing in
		// the client inventory.
		Minecraft.getInstance().gui.setScreen(null);
		assertEquals(4, clientMenu.getSlot(0).getItem().getCount());
		assertTrue(client.getInventory().getItem(0).isEmpty());
	}
}
