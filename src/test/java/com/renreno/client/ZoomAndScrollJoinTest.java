/*
 * Exercises the client's scroll and mouse-turn routing through MouseHandler, with the zoom and
 * quiver-select keys held or released. Each test puts items on the client player. Where the quiver
 * is involved, it also puts them on the server player. The tests then feed onScroll and onMove and
 * check the hotbar slot, the FOV modifier, the darkening fills drawn by renderGui, the server-side
 * quiver selection and the yaw change.
 */
package com.renreno.client;

import static com.renreno.client.QuiverSelectionController.SELECT_ARROW_KEY;
import static com.renreno.client.SpyglassZoomController.ZOOM_KEY;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;

import com.renreno.TestWorld;
import com.renreno.item.LimitedBundleItem;
import com.renreno.item.ModItems;
import com.renreno.upgrade.WeaponUpgrade;
import com.renreno.upgrade.WeaponUpgradeData;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.ItemContainerContents;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** Focus zoom (FOV, overlay, scroll, mouse turn) and the quiver key with scroll, through MouseHandler. */
class ZoomAndScrollJoinTest {
	/**
	 * JUnit makes a fresh instance for each test, so each test gets its own world and connected
	 * client.
	 */
	private final TestWorld world = new TestWorld();
	private final LocalPlayer client = world.connectClient();
	private final Minecraft mc = Minecraft.getInstance();

	/**
	 * The keys are static and shared by every test; leaving one down would reroute scroll in the
	 * next test.
	 */
	@AfterEach
	void releaseKeys() {
		ZOOM_KEY.setDown(false);
		SELECT_ARROW_KEY.setDown(false);
	}

	private static ItemStack quiver(Item... arrows) {
		ItemStack quiver = new ItemStack(ModItems.QUIVER);
		quiver.set(DataComponents.CONTAINER, ItemContainerContents.fromItems(Arrays.stream(arrows).map(ItemStack::new).toList()));
		return quiver;
	}

	private static ItemStack focusBow() {
		ItemStack bow = new ItemStack(Items.BOW);
		WeaponUpgradeData.add(bow, WeaponUpgrade.FOCUS_FITTING);
		return bow;
	}

	/**
	 * Moves the mouse 100 pixels right of where it is and returns the yaw change. The tests expect
	 * 100 * 0.15 = 15 unzoomed and 100 * 0.65 * 0.15 = 9.75 with focus zoom.
	 */
	private float turnYaw() {
		float before = client.getYRot();
		mc.mouseHandler.onMove(mc.mouseHandler.xpos() + 100, 0);
		return client.getYRot() - before;
	}

	@Test
	void focusZoomNarrowsTheViewDarkensTheHudAndTakesScrollAndSensitivity() {
		client.setItemInHand(InteractionHand.MAIN_HAND, focusBow());
		ZOOM_KEY.setDown(true);
		for (int i = 0; i < 5; i++) {
			mc.mouseHandler.onScroll(0, -1); // down to level 1, whatever the level was
		}
		// These are two steps up from the lowest level; the FOV check below expects that level to
		// give a modifier of 0.55.
		mc.mouseHandler.onScroll(0, 1);
		mc.mouseHandler.onScroll(0, 1);
		// Scrolling while zoomed leaves the hotbar slot at 0.
		assertEquals(0, client.getInventory().getSelectedSlot());
		assertEquals(0.55F, client.getFieldOfViewModifier(true, 1.0F), 1e-6F);
		// The zoom overlay is expected as exactly four fills in this colour.
		assertEquals(4, mc.renderGui(DeltaTracker.ZERO).drawn("fill").stream().filter(d -> d.color() == 0x24000000).count());
		assertEquals(100 * 0.65 * 0.15, turnYaw(), 1e-3);
	}

	@Test
	void quiverKeyAndScrollCycleTheHeldQuiverOnTheServer() {
		// The quiver goes in both players' main hands because scroll is read on the client while
		// the selection is checked on the server player.
		world.player.setItemInHand(InteractionHand.MAIN_HAND, quiver(Items.ARROW, Items.SPECTRAL_ARROW, Items.ARROW));
		client.setItemInHand(InteractionHand.MAIN_HAND, quiver(Items.ARROW, Items.SPECTRAL_ARROW, Items.ARROW));
		SELECT_ARROW_KEY.setDown(true);
		mc.mouseHandler.onScroll(0, 1);
		// One step up moves the selection from the first arrow to the spectral one.
		assertTrue(LimitedBundleItem.selectedQuiverArrow(world.player).is(Items.SPECTRAL_ARROW));
		assertEquals(0, client.getInventory().getSelectedSlot());
	}

	@Test
	void scrollGoesToZoomFirstThenQuiverElseHotbarAndTurnIsUnscaledWithoutZoom() {
		world.player.setItemInHand(InteractionHand.OFF_HAND, quiver(Items.ARROW, Items.SPECTRAL_ARROW));
		client.setItemInHand(InteractionHand.MAIN_HAND, focusBow());
		client.setItemInHand(InteractionHand.OFF_HAND, quiver(Items.ARROW, Items.SPECTRAL_ARROW));
		ZOOM_KEY.setDown(true);
		SELECT_ARROW_KEY.setDown(true);
		mc.mouseHandler.onScroll(0, 1);
		assertTrue(LimitedBundleItem.selectedQuiverArrow(world.player).is(Items.SPECTRAL_ARROW));
		ZOOM_KEY.setDown(false);
		mc.mouseHandler.onScroll(0, 1);
		// With only two arrows, the next step wraps back to the plain arrow.
		assertTrue(LimitedBundleItem.selectedQuiverArrow(world.player).is(Items.ARROW));
		SELECT_ARROW_KEY.setDown(false);
		mc.mouseHandler.onScroll(0, 1);
		// With neither key down, one step up from slot 0 wraps to slot 8.
		assertEquals(8, client.getInventory().getSelectedSlot());
		assertEquals(100 * 0.15, turnYaw(), 1e-3);
	}
}
