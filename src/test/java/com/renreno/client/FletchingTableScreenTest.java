/*
 * Tests the fletching table screen's drawing by opening it on a connected client, ticking the
 * client, pointing the mouse at a slot and reading back what one GUI render recorded. Drawn
 * entries are filtered by kind and by position to get the ghost sprites at a slot and the hint
 * tooltips. The tests cover the title and background, the cycling icon over time, and how each
 * input slot's icon and hint depend on what sits in the other slot.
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
import net.minecraft.client.gui.GuiGraphicsExtractor.Drawn;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.network.chat.Component;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import org.junit.jupiter.api.Test;

/** The fletching screen draws its title, background, cycling ghost icons and hints over empty inputs. */
class FletchingTableScreenTest {
	/**
	 * The client GUI is 427 by 240, so centring the 176 by 166 background gives LEFT 125 and TOP
	 * 37.
	 */
	private static final int LEFT = (427 - 176) / 2, TOP = (240 - 166) / 2;
	/**
	 * Both input slots sit on one row, 18 pixels apart.
	 */
	private static final int PRIMARY_X = LEFT + 8, CATALYST_X = LEFT + 26, SLOT_Y = TOP + 48;

	private Minecraft mc;
	private AbstractContainerMenu menu;

	private void open() {
		new TestWorld().connectClient();
		mc = Minecraft.getInstance();
		MenuScreens.create(ModMenuTypes.FLETCHING_TABLE, mc, 1, Component.translatable("container.thearcheryupdate.fletching_table"));
		menu = mc.player.containerMenu;
	}

	private GuiGraphicsExtractor frame(int ticks, int mouseX) {
		for (int i = 0; i < ticks; i++) {
			mc.tick();
		}
		// The +4 puts the pointer inside the slot rather than on its corner, so that slot's hover
		// hint is drawn.
		mc.mouseHandler.onMove(mouseX + 4, SLOT_Y + 4);
		return mc.renderGui(DeltaTracker.ZERO);
	}

	private static List<String> sprites(GuiGraphicsExtractor g, int x) {
		// Only sprites drawn at the slot's exact corner count, leaving out the rest of the screen.
		return g.drawn("sprite").stream().filter(d -> d.x() == x && d.y() == SLOT_Y).map(Drawn::what).toList();
	}

	private static List<String> tooltips(GuiGraphicsExtractor g) {
		// Newlines become spaces so a wrapped hint compares as one string.
		return g.drawn("tooltip").stream().map(d -> d.what().replace('\n', ' ')).toList();
	}

	@Test
	void screenDrawsTitleBackgroundCyclingIconAndHint() {
		open();
		// After 30 ticks the cycling icon over the empty primary slot has reached the crossbow
		// shadow.
		GuiGraphicsExtractor g = frame(30, PRIMARY_X);
		// The title is centred in a 130-wide area starting at LEFT + 42, so the 90-wide title
		// begins 20 pixels in.
		assertTrue(g.drawn.contains(new Drawn("text", "Fletching Table", LEFT + 42 + (130 - 90) / 2, TOP + 18, 90, 9, 0xFF404040)));
		assertTrue(g.drawn.contains(new Drawn("blit", "thearcheryupdate:textures/gui/container/fletching_table.png", LEFT, TOP, 176, 166, -1)));
		assertEquals(List.of("thearcheryupdate:fletching/fletching_crossbow_shadow"), sprites(g, PRIMARY_X));
		assertEquals(List.of("Place a bow, crossbow or arrows"), tooltips(g));
	}

	@Test
	void iconsAndHintsFollowTheOtherSlot() {
		open();
		// With both slots empty, the catalyst slot draws no icon and gives no hint.
		GuiGraphicsExtractor g = frame(1, CATALYST_X);
		assertEquals(List.of(), sprites(g, CATALYST_X));
		assertEquals(List.of(), tooltips(g));

		// A torch in the catalyst slot narrows the primary slot to arrows, both in its icon and in
		// its hint.
		menu.getSlot(1).set(new ItemStack(Items.TORCH));
		g = frame(30, PRIMARY_X);
		assertEquals(List.of("thearcheryupdate:fletching/fletching_arrow_shadow"), sprites(g, PRIMARY_X));
		assertEquals(List.of("Place arrows"), tooltips(g));

		menu.getSlot(1).set(ItemStack.EMPTY);
		menu.getSlot(0).set(new ItemStack(Items.BOW));
		g = frame(1, CATALYST_X);
		// A filled primary slot draws no ghost icon of its own.
		assertEquals(List.of(), sprites(g, PRIMARY_X));
		assertEquals(List.of("thearcheryupdate:fletching/fletching_fitting_shadow"), sprites(g, CATALYST_X));
		assertEquals(List.of("Place a fitting or the tether rig"), tooltips(g));

		menu.getSlot(0).set(new ItemStack(ModItems.ANCHOR_ARROW));
		g = frame(1, CATALYST_X);
		// The anchor arrow calls for netherite scrap, and its hint is a general one about the
		// arrow's catalyst.
		assertEquals(List.of("thearcheryupdate:fletching/fletching_netherite_scrap_shadow"), sprites(g, CATALYST_X));
		assertEquals(List.of("Place the catalyst this arrow needs"), tooltips(g));
	}
}
