/*
 * Drives quiver and backpack clicks through vanilla menus. Either a carried stack is clicked onto
 * storage sitting in a slot, or carried storage is clicked onto stacks. The tests then read the
 * storage back three ways: through its tooltip image, through the last sound the test level
 * recorded and through the item bar width and colour. Each test builds its own TestWorld, so
 * inventories and recorded sounds never carry over from one test to another.
 */
package com.renreno.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.renreno.TestWorld;
import com.renreno.fletching.FletchingTableMenu;
import com.renreno.item.tooltip.PortableStorageTooltip;

import java.util.List;

import net.minecraft.core.component.DataComponents;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.ItemContainerContents;
import org.junit.jupiter.api.Test;

/** Quivers hold 4 stacks of arrows, backpacks 9 stacks of non-storage; clicks insert and take out, with sounds and a fill bar. */
class LimitedBundleItemClickTest {
	/**
	 * Reads the contents through the item's tooltip image; orElseThrow fails the test if the stack
	 * reports no tooltip image at all.
	 */
	static List<ItemStack> contents(ItemStack storage) {
		return ((PortableStorageTooltip) storage.getItem().getTooltipImage(storage).orElseThrow()).contents();
	}

	/**
	 * Only the newest recorded sound is checked, so each assertion on it has to come straight
	 * after the click meant to play it.
	 */
	private static SoundEvent lastSound(TestWorld world) {
		return world.level.playedSounds.getLast().sound();
	}

	/** Carrying the storage, left-clicks each stack in the main inventory (from slot 9). */
	private static void clickEachInto(ServerPlayer player, ItemStack storage, Item... items) {
		// The same storage stack stays on the cursor for every click, and item i goes into slot 9
		// + i, so the sixth item lands in slot 14. Each left click (button 0, PICKUP) offers a
		// full 64-stack to the carried storage.
		InventoryMenu menu = player.inventoryMenu;
		menu.setCarried(storage);
		for (int i = 0; i < items.length; i++) {
			menu.getSlot(9 + i).set(new ItemStack(items[i], 64));
			menu.clicked(9 + i, 0, ClickType.PICKUP, player);
		}
	}

	@Test
	void arrowsClickedOntoQuiverGoInAndRightClickTakesThemOut() {
		TestWorld world = new TestWorld();
		InventoryMenu menu = world.player.inventoryMenu;
		ItemStack quiver = new ItemStack(ModItems.QUIVER);
		// Here the quiver sits in slot 9 and 64 arrows are carried; the left click moves the whole
		// carried stack into the quiver and leaves the cursor empty.
		menu.getSlot(9).set(quiver);
		menu.setCarried(new ItemStack(Items.ARROW, 64));
		menu.clicked(9, 0, ClickType.PICKUP, world.player);
		assertTrue(menu.getCarried().isEmpty());
		assertEquals(64, contents(quiver).getFirst().getCount());
		// One of four stacks filled gives a bar 4 wide, against 13 for the full quiver checked
		// further down.
		assertEquals(4, quiver.getItem().getBarWidth(quiver));
		assertEquals(SoundEvents.BUNDLE_INSERT, lastSound(world));
		// Button 1 is a right click; on an empty cursor it takes the stored 64 arrows back out
		// onto the cursor.
		menu.clicked(9, 1, ClickType.PICKUP, world.player);
		assertEquals(64, menu.getCarried().getCount());
		assertTrue(contents(quiver).isEmpty());
		assertEquals(SoundEvents.BUNDLE_REMOVE_ONE, lastSound(world));
	}

	@Test
	void quiverClickedOntoAFletchingResultTakesItThroughTheSlotWholeOrNotAtAll() {
		TestWorld world = new TestWorld();
		// Slots 0 and 1 are the fletching inputs and slot 2 is the result, as the checks below
		// read them. Clicking the result with the quiver carried crafts once: 4 arrows go into the
		// quiver and input slot 0 drops from 8 to 4.
		FletchingTableMenu menu = new FletchingTableMenu(1, world.player.getInventory());
		menu.getSlot(0).set(new ItemStack(Items.ARROW, 8));
		menu.getSlot(1).set(new ItemStack(Items.WIND_CHARGE, 2));
		ItemStack quiver = new ItemStack(ModItems.QUIVER);
		menu.setCarried(quiver);
		menu.clicked(2, 0, ClickType.PICKUP, world.player);
		assertEquals(4, contents(quiver).getFirst().getCount());
		assertEquals(4, menu.getSlot(0).getItem().getCount(), "the ingredients are used up");

		// The quiver now holds 64 + 64 + 64 + 62 = 254 of the 256 that four stacks of 64 allow, so
		// only 2 of a 4-arrow result would fit. The click must then refuse the whole result: slot
		// 2 keeps all 4, the last stack stays at 62 and input slot 0 stays at 4.
		quiver.set(DataComponents.CONTAINER, ItemContainerContents.fromItems(List.of(new ItemStack(Items.ARROW, 64),
				new ItemStack(Items.SPECTRAL_ARROW, 64), new ItemStack(ModItems.FIN_ARROW, 64), new ItemStack(ModItems.IMPULSE_ARROW, 62))));
		menu.clicked(2, 0, ClickType.PICKUP, world.player);
		assertEquals(62, contents(quiver).getLast().getCount());
		assertEquals(4, menu.getSlot(2).getItem().getCount());
		assertEquals(4, menu.getSlot(0).getItem().getCount());
	}

	@Test
	void fullStorageNonArrowsAndOtherStorageAreRefused() {
		TestWorld world = new TestWorld();
		ServerPlayer player = world.player;
		ItemStack quiver = new ItemStack(ModItems.QUIVER);
		// Four arrow kinds fill the quiver's four stacks. The siege arrows in slot 13 find no room
		// and the emerald is not an arrow, so both stay put. The last sound belongs to the refused
		// emerald click.
		clickEachInto(player, quiver, Items.ARROW, Items.SPECTRAL_ARROW, ModItems.FIN_ARROW, ModItems.ECHO_ARROW, ModItems.SIEGE_ARROW, Items.EMERALD);
		assertEquals(4, contents(quiver).size());
		assertEquals(64, player.inventoryMenu.getSlot(13).getItem().getCount());
		assertEquals(13, quiver.getItem().getBarWidth(quiver));
		assertEquals(0xFFFF5454, quiver.getItem().getBarColor(quiver));
		assertEquals(SoundEvents.BUNDLE_INSERT_FAIL, lastSound(world));
		// assertSame shows the very same quiver object stays on the cursor rather than being
		// swapped with the clicked stack.
		assertSame(quiver, player.inventoryMenu.getCarried());

		ItemStack backpack = new ItemStack(ModItems.BACKPACK);
		// The arrow among the first nine items shows that backpacks take arrows too. The tenth
		// stack, in slot 18, stays at 64 because nine stacks fill the backpack.
		clickEachInto(player, backpack, Items.EMERALD, Items.ARROW, Items.OBSIDIAN, Items.TORCH, Items.SLIME_BALL,
				Items.ECHO_SHARD, Items.ENDER_CHEST, Items.NETHERITE_SCRAP, Items.AMETHYST_SHARD, Items.PHANTOM_MEMBRANE);
		assertEquals(9, contents(backpack).size());
		assertEquals(64, player.inventoryMenu.getSlot(18).getItem().getCount());

		ItemStack emptyBackpack = new ItemStack(ModItems.BACKPACK);
		player.inventoryMenu.getSlot(30).set(emptyBackpack);
		// A carried quiver and then a carried black bundle are each clicked onto the empty
		// backpack in slot 30. Neither goes in and the cursor keeps the same stack, so storage
		// never ends up inside a backpack.
		for (ItemStack storage : List.of(new ItemStack(ModItems.QUIVER), new ItemStack(Items.DYED_BUNDLE.black()))) {
			player.inventoryMenu.setCarried(storage);
			player.inventoryMenu.clicked(30, 0, ClickType.PICKUP, player);
			assertSame(storage, player.inventoryMenu.getCarried());
		}
		assertTrue(contents(emptyBackpack).isEmpty());
	}
}
