/*
 * Tests the quiver selection HUD by rendering the GUI once on a connected client and reading the
 * recorded item, position and colour entries. Quivers are built by writing their arrows straight
 * into the container component.
 */
package com.renreno.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.renreno.TestWorld;
import com.renreno.item.ModItems;

import java.util.List;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor.Drawn;
import net.minecraft.client.gui.screens.inventory.CreativeModeInventoryScreen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.ItemContainerContents;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** While the quiver key is held, the HUD shows the held quiver's arrows with the selection marked. */
class QuiverSelectionHudTest {
	/**
	 * The key is static and shared across tests, so it is released both before and after each one
	 * to keep a held state from leaking.
	 */
	@BeforeEach
	@AfterEach
	void releaseKey() {
		QuiverSelectionController.SELECT_ARROW_KEY.setDown(false);
	}

	private static ItemStack quiver(ItemStack... arrows) {
		ItemStack quiver = new ItemStack(ModItems.QUIVER);
		quiver.set(DataComponents.CONTAINER, ItemContainerContents.fromItems(List.of(arrows)));
		return quiver;
	}

	private static List<Drawn> hudArrows() {
		// Ids ending in arrow pick the arrow items out of everything drawn.
		return Minecraft.getInstance().renderGui(DeltaTracker.ZERO).drawn("item").stream().filter(d -> d.what().endsWith("arrow")).toList();
	}

	@Test
	void heldKeyShowsQuiverRowWithSelectionFramed() {
		LocalPlayer local = new TestWorld().connectClient();
		local.setItemInHand(InteractionHand.MAIN_HAND, quiver(new ItemStack(Items.ARROW, 20), new ItemStack(Items.SPECTRAL_ARROW), new ItemStack(ModItems.FIN_ARROW)));
		// With the key up nothing arrow-like is drawn, even with a quiver in hand.
		assertTrue(hudArrows().isEmpty());
		QuiverSelectionController.SELECT_ARROW_KEY.setDown(true);
		List<Drawn> drawn = Minecraft.getInstance().renderGui(DeltaTracker.ZERO).drawn;
		assertEquals(List.of("20 minecraft:arrow", "1 minecraft:spectral_arrow", "1 thearcheryupdate:fin_arrow"),
				drawn.stream().filter(d -> d.kind().equals("item")).map(Drawn::what).toList());
		// Icons sit 24 pixels apart, starting at 181, in the quiver's content order.
		assertEquals(List.of(181, 205, 229), drawn.stream().filter(d -> d.kind().equals("item")).map(Drawn::x).toList());
		// The selection frame is picked out by its colour, and it is drawn as four entries.
		List<Drawn> frame = drawn.stream().filter(d -> d.color() == 0xDFFFDB75).toList();
		assertEquals(4, frame.size());
		// Every frame piece lies within x 225 to 249, around the third icon at 229, so the fin
		// arrow is the one framed.
		assertTrue(frame.stream().allMatch(d -> d.x() >= 225 && d.x() + d.width() <= 249 && d.y() >= 149));
	}

	@Test
	void offhandQuiverShownButNotUnderEmptyMainHandQuiverOrAnOpenScreen() {
		LocalPlayer local = new TestWorld().connectClient();
		QuiverSelectionController.SELECT_ARROW_KEY.setDown(true);
		local.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.BOW));
		local.setItemInHand(InteractionHand.OFF_HAND, quiver(new ItemStack(Items.ARROW), new ItemStack(ModItems.ECHO_ARROW)));
		// With a bow in the main hand, the offhand quiver shows both of its arrows.
		assertEquals(2, hudArrows().size());
		Minecraft.getInstance().gui.setScreen(new CreativeModeInventoryScreen(local.inventoryMenu, local.getInventory(), Component.empty()));
		assertTrue(hudArrows().isEmpty());
		Minecraft.getInstance().gui.setScreen(null);
		// An empty quiver in the main hand hides the offhand one, since nothing arrow-like is
		// drawn.
		local.setItemInHand(InteractionHand.MAIN_HAND, quiver());
		assertTrue(hudArrows().isEmpty());
	}
}
