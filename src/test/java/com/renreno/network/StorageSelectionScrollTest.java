/*
 * Builds quivers whose contents fix a known starting selection. It then changes that selection
 * from two directions and reads the result back from the server player's stack through the item's
 * tooltip data. Two tests drive the client mouse handler over a hotbar slot in an open screen: one
 * in a menu screen and one in the creative inventory. The third test skips the client and feeds
 * payloads straight to ServerPlayNetworking.receive. Across the assertions, a scroll of -1 moves
 * the index one forward, wrapping from 2 to 0, and a payload direction of 1 also moves it forward.
 */
package com.renreno.network;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.renreno.TestWorld;
import com.renreno.fletching.FletchingTableMenu;
import com.renreno.fletching.ModMenuTypes;
import com.renreno.item.ModItems;
import com.renreno.item.tooltip.PortableStorageTooltip;

import java.util.Arrays;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.gui.screens.inventory.CreativeModeInventoryScreen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.ItemContainerContents;
import org.junit.jupiter.api.Test;

/** Scrolling over a quiver or backpack in a container screen, creative included, cycles its selection on the server. */
class StorageSelectionScrollTest {
	private static final Item[] ARROWS = {Items.ARROW, Items.SPECTRAL_ARROW, ModItems.FIN_ARROW};

	/** A storage item holding one of each item, the last one selected. */
	static ItemStack storage(Item storage, Item... items) {
		ItemStack stack = new ItemStack(storage);
		// Each item becomes a stack of one, in order, so for ARROWS the indexes 0, 1 and 2 are the
		// arrow, the spectral arrow and the fin arrow.
		stack.set(DataComponents.CONTAINER, ItemContainerContents.fromItems(Arrays.stream(items).map(ItemStack::new).toList()));
		return stack;
	}

	/**
	 * Reads the index through the tooltip image, so a stack without one fails the test at
	 * orElseThrow instead of giving a default.
	 */
	static int selected(ItemStack storage) {
		return ((PortableStorageTooltip) storage.getItem().getTooltipImage(storage).orElseThrow()).selectedIndex();
	}

	/** Server and client both hold the same quiver in hotbar slot 0. */
	private static TestWorld withQuiverInHotbar() {
		TestWorld world = new TestWorld();
		LocalPlayer local = world.connectClient();
		// The assertions read the server copy; the client copy fills the slot that the client
		// screen draws under the cursor.
		world.player.getInventory().setItem(0, storage(ModItems.QUIVER, ARROWS));
		local.getInventory().setItem(0, storage(ModItems.QUIVER, ARROWS));
		return world;
	}

	@Test
	void scrollOverQuiverInFletchingScreenCyclesServerSelection() {
		TestWorld world = withQuiverInHotbar();
		// The container id comes from opening the menu on the server and is reused for the client
		// screen, so both sides name the same menu.
		int id = world.player.openMenu(new SimpleMenuProvider((containerId, inventory, player) -> new FletchingTableMenu(containerId, inventory), Component.empty())).getAsInt();
		Minecraft mc = Minecraft.getInstance();
		MenuScreens.create(ModMenuTypes.FLETCHING_TABLE, mc, id, Component.empty());
		mc.mouseHandler.onMove(137, 183); // hotbar slot 0: leftPos 125 + 8 + 4, topPos 37 + 142 + 4
		// From the starting index 2, one step forward wraps to 0.
		mc.mouseHandler.onScroll(0, -1);
		assertEquals(0, selected(world.player.getInventory().getItem(0)));
		// Each upward step goes back one: 0 wraps to 2, then 2 becomes 1.
		mc.mouseHandler.onScroll(0, 1);
		mc.mouseHandler.onScroll(0, 1);
		assertEquals(1, selected(world.player.getInventory().getItem(0)));
	}

	@Test
	void creativeScreenScrollNamesTheInventorySlotAndHorizontalScrollIsIgnored() {
		TestWorld world = withQuiverInHotbar();
		world.player.setCreative(true);
		Minecraft mc = Minecraft.getInstance();
		mc.gui.setScreen(new CreativeModeInventoryScreen(mc.player.inventoryMenu, mc.player.getInventory(), Component.empty()));
		mc.mouseHandler.onMove(128, 198); // inventory menu slot 36 (hotbar 0): leftPos 116 + 8 + 4, topPos 52 + 142 + 4
		mc.mouseHandler.onScroll(0, -1);
		assertEquals(0, selected(world.player.getInventory().getItem(0)));
		// Any cycle here would move the index off 0.
		mc.mouseHandler.onScroll(1, 0);
		assertEquals(0, selected(world.player.getInventory().getItem(0)));
	}

	@Test
	void serverIgnoresStaleMenuZeroDirectionBadSlotAndRequestsOverFourATick() {
		TestWorld world = new TestWorld();
		ItemStack quiver = storage(ModItems.QUIVER, ARROWS);
		ItemStack offhand = storage(ModItems.QUIVER, ARROWS);
		world.player.getInventory().setItem(9, quiver);
		world.player.getInventory().setItem(40, offhand);
		// A fresh player's open menu is the inventory menu, whose slot 9 is inventory slot 9, so
		// the menu payloads target the quiver.
		int id = world.player.containerMenu.containerId;
		// Five requests in one tick: the first four step 2→0→1→2→0 and the fifth is dropped; had
		// it counted, the index would be 1.
		for (int i = 0; i < 5; i++) {
			receive(world, new CycleStorageSelectionPayload(id, 9, 1));
		}
		assertEquals(0, selected(quiver));
		// In the new tick every request below is rejected: a stale menu id, a direction of 0,
		// slots -1 and 99, and a creative payload from a player who is not in creative.
		world.tick(1);
		receive(world, new CycleStorageSelectionPayload(id + 1, 9, 1));
		receive(world, new CycleStorageSelectionPayload(id, 9, 0));
		receive(world, new CycleStorageSelectionPayload(id, -1, 1));
		receive(world, new CycleStorageSelectionPayload(id, 99, 1));
		receive(world, new CycleCreativeStorageSelectionPayload(9, 1));
		assertEquals(0, selected(quiver));
		world.tick(1);
		world.player.setCreative(true);
		// These zero-direction requests must not use up the four-per-tick allowance, since the -1
		// after them, the fifth request this tick, still moves the quiver from 0 back to 2.
		for (int i = 0; i < 4; i++) {
			receive(world, new CycleCreativeStorageSelectionPayload(9, 0));
		}
		receive(world, new CycleCreativeStorageSelectionPayload(9, -1));
		// The creative payload names the inventory menu slot, so 40 is hotbar slot 4, which is
		// empty; the offhand quiver sits at menu slot 45 and keeps index 2.
		receive(world, new CycleCreativeStorageSelectionPayload(40, 1));
		assertEquals(2, selected(quiver));
		assertEquals(2, selected(offhand));
	}

	private static void receive(TestWorld world, CustomPacketPayload payload) {
		ServerPlayNetworking.receive(world.player, payload);
	}
}
