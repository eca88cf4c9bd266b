/*
 * Client-side helper for creative mode. While the creative inventory screen is open, it sends the
 * server a creative-slot packet holding a copy of a stack whose contents changed on the client. It
 * finds the stack by object identity among the player's 36 storage slots. It then converts that
 * inventory index into the menu slot number the packet uses.
 */
package com.renreno.client;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.CreativeModeInventoryScreen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.protocol.game.ServerboundSetCreativeModeSlotPacket;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public final class CreativeStorageSynchronizer {
	private static final int PLAYER_STORAGE_SLOTS = 36;
	private static final int HOTBAR_SIZE = 9;
	private static final int HOTBAR_MENU_SLOT_START = 36;

	private CreativeStorageSynchronizer() {
	}

	public static void synchronizeModifiedStorage(final Player player, final ItemStack storage) {
		// Only a local player with instabuild, meaning creative mode, qualifies.
		if (!(player instanceof LocalPlayer localPlayer) || !player.getAbilities().instabuild) {
			return;
		}
		final Minecraft minecraft = Minecraft.getInstance();
		if (!(minecraft.gui.screen() instanceof CreativeModeInventoryScreen) || minecraft.getConnection() == null) {
			return;
		}
		final int inventorySlot = findOwningInventorySlot(localPlayer, storage);
		if (inventorySlot < 0) {
			return;
		}
		// Marks the client inventory changed before the server receives the new copy.
		localPlayer.getInventory().setChanged();
		minecraft.getConnection().send(new ServerboundSetCreativeModeSlotPacket(
				toInventoryMenuSlot(inventorySlot),
				storage.copy()
		));
	}

	public static int findOwningInventorySlot(final LocalPlayer player, final ItemStack storage) {
		for (int index = 0; index < PLAYER_STORAGE_SLOTS; index++) {
			// Stacks are compared by reference, so only the exact stack object held in the
			// inventory matches, not an equal copy.
			if (player.getInventory().getItem(index) == storage) {
				return index;
			}
		}
		return -1;
	}

	private static int toInventoryMenuSlot(final int inventorySlot) {
		// Hotbar indices 0 to 8 map to menu slots 36 to 44, and storage indices 9 to 35 keep their
		// number. For example, index 3 becomes 39, and index 20 stays 20.
		return inventorySlot < HOTBAR_SIZE ? HOTBAR_MENU_SLOT_START + inventorySlot : inventorySlot;
	}
}
