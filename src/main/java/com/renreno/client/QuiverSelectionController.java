/*
 * Registers a selector key, bound to C by default, that turns mouse-wheel scrolling into a request
 * to the server to cycle the selected arrow in the player's prioritized held quiver.
 * consumeScrollIfSelecting sends the cycle payload and returns true only when the scroll was used,
 * so the caller knows whether it was consumed. QuiverSelectionHud reuses prioritizedHeldQuiver and
 * isSelectorHeld, so the overlay appears under the same key and quiver conditions as scrolling.
 */
package com.renreno.client;

import com.renreno.TheRenreNo;
import com.renreno.item.LimitedBundleItem;
import com.renreno.network.CycleHeldQuiverSelectionPayload;
import com.mojang.blaze3d.platform.InputConstants;

import net.fabricmc.fabric.api.client.keymapping.v1.KeyMappingHelper;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.item.ItemStack;

public final class QuiverSelectionController {
    public static final String KEY_ID = "key.thearcheryupdate.select_quiver_arrow";
    public static final KeyMapping.Category CATEGORY = KeyMapping.Category.register(
            TheRenreNo.id("quiver_selection"));
    public static final KeyMapping SELECT_ARROW_KEY = KeyMappingHelper.registerKeyMapping(new KeyMapping(
            KEY_ID,
            InputConstants.Type.KEYSYM,
            InputConstants.KEY_C,
            CATEGORY));

    private QuiverSelectionController() {
    }

    /**
     * Empty on purpose: calling it forces class initialization, which runs the static key and
     * category registration above.
     */
    public static void initialize() {
    }

    public static boolean consumeScrollIfSelecting(double scrollY) {
        Minecraft minecraft = Minecraft.getInstance();
        LocalPlayer player = minecraft.player;
        // Every check must pass: a non-zero scroll, a player in a level, no screen open, the
        // selector key down, a non-empty prioritized quiver, and a server that accepts the cycle
        // payload.
        if (scrollY == 0.0D
                || player == null
                || minecraft.level == null
                || minecraft.gui.screen() != null
                || !isSelectorHeld()
                || prioritizedHeldQuiver(player).isEmpty()
                || !ClientPlayNetworking.canSend(CycleHeldQuiverSelectionPayload.TYPE)) {
            return false;
        }

        // Scrolling up sends -1 and scrolling down sends +1, so a scrollY of 1.0 asks for the
        // previous arrow.
        ClientPlayNetworking.send(new CycleHeldQuiverSelectionPayload(scrollY > 0.0D ? -1 : 1));
        return true;
    }

    static ItemStack prioritizedHeldQuiver(LocalPlayer player) {
        int prioritizedSlot = LimitedBundleItem.heldQuiverInventorySlot(player);
        // A negative slot means no quiver is held, which yields EMPTY and makes the caller's
        // isEmpty check fail.
        return prioritizedSlot >= 0 ? player.getInventory().getItem(prioritizedSlot) : ItemStack.EMPTY;
    }

    static boolean isSelectorHeld() {
        return SELECT_ARROW_KEY.isDown();
    }
}
