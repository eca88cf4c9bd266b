/*
 * Draws a row of slots on the HUD while the quiver selector key is held, one slot per arrow in the
 * prioritized held quiver, with the currently selected arrow highlighted. The arrow list and
 * selected index come from the quiver item's own QuiverTooltip, so the overlay always matches what
 * the item reports. The element is attached before the vanilla held-item tooltip, and it reuses
 * QuiverSelectionController's key and quiver lookup so it shows under the same conditions in which
 * scrolling cycles the selection.
 */
package com.renreno.client;

import com.renreno.TheRenreNo;
import com.renreno.item.LimitedBundleItem;
import com.renreno.item.tooltip.QuiverTooltip;

import java.util.Optional;

import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.hud.VanillaHudElements;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.item.ItemStack;

public final class QuiverSelectionHud {
    /**
     * Each slot is a 24-pixel square, and the item is inset by ITEM_OFFSET on both axes inside it.
     */
    private static final int SLOT_SIZE = 24;
    private static final int ITEM_OFFSET = 4;
    private static final int HELD_ITEM_NAME_TOP_OFFSET = 59;
    private static final int NAME_TO_SELECTOR_GAP = 8;
    private static final int SLOT_OUTER_COLOR = 0x505D5145;
    private static final int SLOT_INNER_COLOR = 0x18000000;
    private static final int SELECTED_PANEL_COLOR = 0x60D9A442;
    private static final int SELECTED_BORDER_COLOR = 0xDFFFDB75;

    private QuiverSelectionHud() {
    }

    public static void initialize() {
        HudElementRegistry.attachElementBefore(
                VanillaHudElements.HELD_ITEM_TOOLTIP,
                TheRenreNo.id("quiver_selection_hud"),
                QuiverSelectionHud::render);
    }

    private static void render(GuiGraphicsExtractor graphics, DeltaTracker deltaTracker) {
        Minecraft minecraft = Minecraft.getInstance();
        LocalPlayer player = minecraft.player;
        if (player == null
                || minecraft.level == null
                || minecraft.gui.screen() != null
                || !QuiverSelectionController.isSelectorHeld()) {
            return;
        }

        ItemStack holder = QuiverSelectionController.prioritizedHeldQuiver(player);
        // Only quivers flagged as arrows-only get the overlay, so other LimitedBundleItem stacks
        // draw nothing.
        if (!(holder.getItem() instanceof LimitedBundleItem storage) || !storage.isArrowsOnly()) {
            return;
        }

        Optional<QuiverTooltip> tooltipData = quiverTooltip(storage, holder);
        // Nothing is drawn when the item gives no QuiverTooltip or the quiver holds no arrows.
        if (tooltipData.isEmpty() || tooltipData.get().contents().isEmpty()) {
            return;
        }

        QuiverTooltip tooltip = tooltipData.get();
        // The row is centred horizontally: with 5 arrows, totalWidth is 120, and on a 320-wide GUI
        // x is (320 - 120) / 2 = 100.
        int totalWidth = tooltip.contents().size() * SLOT_SIZE;
        int x = (graphics.guiWidth() - totalWidth) / 2;
        // The row sits above the held-item name: on a 240-high GUI, y is 240 - 59 - 8 - 24 = 149.
        int y = graphics.guiHeight() - HELD_ITEM_NAME_TOP_OFFSET - NAME_TO_SELECTOR_GAP - SLOT_SIZE;
        Font font = minecraft.font;

        for (int index = 0; index < tooltip.contents().size(); index++) {
            ItemStack arrow = tooltip.contents().get(index);
            int slotX = x + index * SLOT_SIZE;
            // If selectedIndex matches no index, for example -1, no slot gets the highlight.
            boolean selected = index == tooltip.selectedIndex();

            // Draw order matters: panel first, then the item and its count decorations, and the
            // selected border last so it lies over the item.
            renderSlotPanel(graphics, slotX, y, selected);
            graphics.item(player, arrow, slotX + ITEM_OFFSET, y + ITEM_OFFSET, index);
            graphics.itemDecorations(font, arrow, slotX + ITEM_OFFSET, y + ITEM_OFFSET);

            if (selected) {
                renderSelectedBorder(graphics, slotX, y);
            }
        }
    }

    private static void renderSlotPanel(GuiGraphicsExtractor graphics, int x, int y, boolean selected) {
        // The outer fill covers the whole slot, and the inner fill, inset by 1 pixel, leaves a
        // 1-pixel frame in the outer or selected colour.
        graphics.fill(x, y, x + SLOT_SIZE, y + SLOT_SIZE, selected ? SELECTED_PANEL_COLOR : SLOT_OUTER_COLOR);
        graphics.fill(x + 1, y + 1, x + SLOT_SIZE - 1, y + SLOT_SIZE - 1, SLOT_INNER_COLOR);
    }

    private static void renderSelectedBorder(GuiGraphicsExtractor graphics, int x, int y) {
        // Four 2-pixel bars, top, bottom, left and right, outline the full 24-pixel slot.
        graphics.fill(x, y, x + SLOT_SIZE, y + 2, SELECTED_BORDER_COLOR);
        graphics.fill(x, y + SLOT_SIZE - 2, x + SLOT_SIZE, y + SLOT_SIZE, SELECTED_BORDER_COLOR);
        graphics.fill(x, y, x + 2, y + SLOT_SIZE, SELECTED_BORDER_COLOR);
        graphics.fill(x + SLOT_SIZE - 2, y, x + SLOT_SIZE, y + SLOT_SIZE, SELECTED_BORDER_COLOR);
    }

    /**
     * getTooltipImage can return other tooltip types, so the filter keeps only a QuiverTooltip and
     * anything else becomes an empty Optional.
     */
    private static Optional<QuiverTooltip> quiverTooltip(LimitedBundleItem storage, ItemStack stack) {
        return storage.getTooltipImage(stack)
                .filter(QuiverTooltip.class::isInstance)
                .map(QuiverTooltip.class::cast);
    }
}
