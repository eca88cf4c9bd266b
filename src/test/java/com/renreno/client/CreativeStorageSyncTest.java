/*
 * Tests that a click in the creative inventory screen putting items into a quiver reaches the
 * server's copy, and that no packet is sent in the declined cases. A shared setup connects a
 * client, puts both sides in creative, places quivers on both sides and opens the creative screen.
 * Each click sets a carried stack of 16 and sends a pickup click to the player's inventory menu.
 */
package com.renreno.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.renreno.TestWorld;
import com.renreno.item.ModItems;
import com.renreno.item.tooltip.PortableStorageTooltip;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.CreativeModeInventoryScreen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import org.junit.jupiter.api.Test;

/** A storage item changed in the creative screen is sent to the server. */
class CreativeStorageSyncTest {
	private static LocalPlayer creativeClientWithQuivers(TestWorld world) {
		LocalPlayer local = world.connectClient();
		world.player.setCreative(true);
		local.setCreative(true);
		local.getInventory().setItem(0, new ItemStack(ModItems.QUIVER));
		// Inventory index 40 is the offhand, the same slot that menu slot 45 addresses below.
		local.getInventory().setItem(40, new ItemStack(ModItems.QUIVER));
		// Only the server's slot 0 gets a quiver, and that is the one the first test reads back.
		world.player.getInventory().setItem(0, new ItemStack(ModItems.QUIVER));
		Minecraft.getInstance().gui.setScreen(new CreativeModeInventoryScreen(local.inventoryMenu, local.getInventory(), Component.empty()));
		return local;
	}

	private static void click(LocalPlayer local, int slot, Item carried) {
		local.inventoryMenu.setCarried(new ItemStack(carried, 16));
		local.inventoryMenu.clicked(slot, 0, ClickType.PICKUP, local);
	}

	@Test
	void arrowsClickedIntoQuiverInCreativeScreenReachTheServer() {
		TestWorld world = new TestWorld();
		// Menu slot 36 is hotbar slot 0, inventory index 0, where the client's quiver sits.
		click(creativeClientWithQuivers(world), 36, Items.ARROW);
		ItemStack serverQuiver = world.player.getInventory().getItem(0);
		PortableStorageTooltip contents = (PortableStorageTooltip) serverQuiver.getItem().getTooltipImage(serverQuiver).orElseThrow();
		// All 16 carried arrows arrived in the server's quiver.
		assertEquals(16, contents.contents().getFirst().getCount());
	}

	@Test
	void nothingSentForOffhandDeclinedClickNonCreativeOrOtherScreen() {
		LocalPlayer local = creativeClientWithQuivers(new TestWorld());
		click(local, 45, Items.ARROW);
		click(local, 36, Items.EMERALD);
		// Resetting slot 36 gives the remaining cases an empty quiver to click, whatever the
		// emerald click did.
		local.inventoryMenu.getSlot(36).set(new ItemStack(ModItems.QUIVER));
		local.setCreative(false);
		click(local, 36, Items.ARROW);
		local.setCreative(true);
		Minecraft.getInstance().gui.setScreen(null);
		click(local, 36, Items.ARROW);
		// 32 means both arrow clicks after the reset, non-creative and with no screen, each added
		// 16 locally, yet nothing was sent.
		assertEquals(32, ((PortableStorageTooltip) ModItems.QUIVER.getTooltipImage(local.getInventory().getItem(0)).orElseThrow()).contents().getFirst().getCount());
		assertTrue(local.connection.sent.isEmpty());
	}
}
