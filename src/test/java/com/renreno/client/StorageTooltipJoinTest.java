/*
 * Checks that container screens draw the mod's storage tooltips. A quiver in hotbar slot 0 and an
 * empty backpack in slot 1 are hovered in turn in the fletching table screen, and the recorded
 * drawing is inspected each time. The quiver tooltip must use the bundle sprites in order, draw
 * each stored stack with its count and give the capacity line; the backpack's must read as empty.
 */
package com.renreno.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import com.renreno.TestWorld;
import com.renreno.fletching.ModMenuTypes;
import com.renreno.item.ModItems;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.ItemContainerContents;
import org.junit.jupiter.api.Test;

/** Hovering a quiver or backpack in a container screen draws its contents tooltip. */
class StorageTooltipJoinTest {
	@Test
	void hoveredQuiverAndBackpackDrawTheirContentsTooltip() {
		LocalPlayer client = new TestWorld().connectClient();
		Minecraft mc = Minecraft.getInstance();
		ItemStack quiver = new ItemStack(ModItems.QUIVER);
		quiver.set(DataComponents.CONTAINER, ItemContainerContents.fromItems(
				List.of(new ItemStack(Items.ARROW, 16), new ItemStack(Items.SPECTRAL_ARROW, 8))));
		client.getInventory().setItem(0, quiver);
		client.getInventory().setItem(1, new ItemStack(ModItems.BACKPACK));
		// Hotbar slots in this 176 by 166 screen sit 142 pixels below its top, at x offsets 8 and
		// 26.
		MenuScreens.create(ModMenuTypes.FLETCHING_TABLE, mc, 1, Component.literal("Fletching"));

		// 125 and 37 are the screen's left and top in the 427 by 240 GUI, and the +2 lands inside
		// the slot.
		mc.mouseHandler.onMove(125 + 8 + 2, 37 + 142 + 2); // hotbar slot 0 of the centred 176x166 screen
		GuiGraphicsExtractor g = mc.renderGui(DeltaTracker.ZERO);
		// Only bundle sprites are compared, in draw order, so other sprites on the screen don't
		// matter.
		assertEquals(List.of("minecraft:container/bundle/slot_background", "minecraft:container/bundle/slot_highlight_back",
				"minecraft:container/bundle/slot_highlight_front", "minecraft:container/bundle/bundle_progressbar_fill",
				"minecraft:container/bundle/bundle_progressbar_border"), g.drawn("sprite").stream()
				.map(GuiGraphicsExtractor.Drawn::what).filter(what -> what.contains("bundle/")).toList());
		List<String> items = g.drawn("item").stream().map(GuiGraphicsExtractor.Drawn::what).toList();
		// The supplier prints every drawn item only when the check fails.
		assertTrue(items.contains("16 minecraft:arrow") && items.contains("8 minecraft:spectral_arrow"), items::toString);
		assertTrue(texts(g).contains("Holds up to 4 stacks of arrows"), texts(g));

		mc.mouseHandler.onMove(125 + 26 + 2, 37 + 142 + 2); // hotbar slot 1: the empty backpack
		String backpackTexts = texts(mc.renderGui(DeltaTracker.ZERO));
		// The capacity line and the empty notice are separate text entries, read as one string
		// through the join in texts.
		assertTrue(backpackTexts.contains("Holds up to 9 stacks of items Empty"), backpackTexts);
	}

	/** The drawn text lines joined by spaces, so wrapped lines read as one. */
	private static String texts(GuiGraphicsExtractor g) {
		// Any text drawn on screen, such as the title, is joined in as well, so checks test for
		// containment and never for equality.
		return String.join(" ", g.drawn("text").stream().map(GuiGraphicsExtractor.Drawn::what).toList());
	}
}
