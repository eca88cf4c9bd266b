/*
 * Draws a bundle-style tooltip for portable storage from a PortableStorageTooltip snapshot. A
 * wrapped description comes first, then a row-major grid of item slots with the selected one
 * highlighted, and then a capacity bar. Empty storage skips the grid and shows an "empty" label
 * over the bar. getHeight rebuilds the same vertical layout from contentHeight and
 * descriptionHeight, so it and extractImage must change together. The width is fixed at the bar
 * width.
 */
package com.renreno.client.tooltip;

import com.renreno.item.tooltip.PortableStorageTooltip;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.inventory.tooltip.ClientTooltipComponent;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.util.Mth;
import net.minecraft.world.item.ItemStack;

public final class ClientPortableStorageTooltip implements ClientTooltipComponent {
    /**
     * These reuse vanilla bundle sprites from the default namespace.
     */
    public static final Identifier SLOT_BACKGROUND = Identifier.withDefaultNamespace("container/bundle/slot_background");
    public static final Identifier SLOT_HIGHLIGHT_BACK = Identifier.withDefaultNamespace("container/bundle/slot_highlight_back");
    public static final Identifier SLOT_HIGHLIGHT_FRONT = Identifier.withDefaultNamespace("container/bundle/slot_highlight_front");
    private static final Identifier PROGRESSBAR_BORDER = Identifier.withDefaultNamespace("container/bundle/bundle_progressbar_border");
    private static final Identifier PROGRESSBAR_FILL = Identifier.withDefaultNamespace("container/bundle/bundle_progressbar_fill");
    private static final Identifier PROGRESSBAR_FULL = Identifier.withDefaultNamespace("container/bundle/bundle_progressbar_full");
    private static final Component EMPTY_LINE = Component.translatable("tooltip.thearcheryupdate.storage.empty");
    /**
     * A 24-pixel slot with a 4-pixel offset centres a 16-pixel item (4 + 16 + 4).
     */
    private static final int SLOT_SIZE = 24;
    private static final int ITEM_OFFSET = 4;
    private static final int DESCRIPTION_TO_SLOTS_GAP = 3;
    private static final int PROGRESSBAR_WIDTH = 96;
    private static final int PROGRESSBAR_HEIGHT = 13;
    private static final int PROGRESSBAR_MARGIN_Y = 4;
    private static final int BOTTOM_PADDING = 4;
    /**
     * The fill is 2 pixels narrower than the 96-pixel border and is drawn at x + 1, so it sits
     * inside one pixel of border on each side.
     */
    private static final int PROGRESSBAR_FILL_WIDTH = 94;
    private final PortableStorageTooltip tooltip;

    public ClientPortableStorageTooltip(PortableStorageTooltip tooltip) {
        this.tooltip = tooltip;
    }

    @Override
    public int getHeight(Font font) {
        // Example: a two-line description at line height 9 gives 18, and 5 items in 4 columns give
        // 2 rows, so the total is 18 + 3 + 48 + 4 + 13 + 4 = 90. Empty storage gives 18 + 0 + 4 +
        // 13 + 4 = 39.
        return descriptionHeight(font)
                + contentHeight()
                + PROGRESSBAR_MARGIN_Y
                + PROGRESSBAR_HEIGHT
                + BOTTOM_PADDING;
    }

    @Override
    public int getWidth(Font font) {
        return PROGRESSBAR_WIDTH;
    }

    @Override
    public boolean showTooltipWithItemInHand() {
        // Returning true keeps this tooltip shown even while an item is held on the cursor.
        return true;
    }

    @Override
    public void extractImage(
            Font font,
            int x,
            int y,
            int tooltipWidth,
            int tooltipHeight,
            GuiGraphicsExtractor graphics
    ) {
        Component description = Component.translatable(tooltip.capacityTranslationPrefix() + ".description");
        // Centres the 96-pixel column of description and bar; for example, a tooltip width of 120
        // gives an offset of 12.
        int contentX = x + (tooltipWidth - PROGRESSBAR_WIDTH) / 2;
        int descriptionHeight = descriptionHeight(font);
        graphics.textWithWordWrap(font, description, contentX, y, PROGRESSBAR_WIDTH, 0xFFAAAAAA);

        // With no contents there is no grid, so the bar sits just below the description, matching
        // a contentHeight of 0.
        if (tooltip.contents().isEmpty()) {
            renderCapacityBar(font, contentX, y + descriptionHeight + PROGRESSBAR_MARGIN_Y, graphics, true);
            return;
        }

        int gridWidth = activeColumns() * SLOT_SIZE;
        // The grid is centred on the columns it actually fills, so 2 items in a 4-column grid form
        // a 48-pixel block centred under the description.
        int previewX = x + (tooltipWidth - gridWidth) / 2;
        int slotsY = y + descriptionHeight + DESCRIPTION_TO_SLOTS_GAP;

        for (int index = 0; index < tooltip.contents().size(); index++) {
            // Cells are filled row by row: with 4 columns, index 5 lands in column 1 of row 1.
            int slotX = previewX + index % tooltip.gridColumns() * SLOT_SIZE;
            int slotY = slotsY + index / tooltip.gridColumns() * SLOT_SIZE;
            ItemStack stack = tooltip.contents().get(index);
            // A selectedIndex outside 0..size-1 matches no cell, so nothing is highlighted.
            boolean selected = index == tooltip.selectedIndex();
            // The back sprite goes under the item and its count decorations, and the front
            // highlight is drawn after them so it overlays the item.
            graphics.blitSprite(
                    RenderPipelines.GUI_TEXTURED,
                    selected ? SLOT_HIGHLIGHT_BACK : SLOT_BACKGROUND,
                    slotX,
                    slotY,
                    SLOT_SIZE,
                    SLOT_SIZE
            );
            graphics.item(stack, slotX + ITEM_OFFSET, slotY + ITEM_OFFSET, index);
            graphics.itemDecorations(font, stack, slotX + ITEM_OFFSET, slotY + ITEM_OFFSET);
            if (selected) {
                graphics.blitSprite(
                        RenderPipelines.GUI_TEXTURED,
                        SLOT_HIGHLIGHT_FRONT,
                        slotX,
                        slotY,
                        SLOT_SIZE,
                        SLOT_SIZE
                );
            }
        }

        // The bar starts one margin below the last grid row, the same offset that getHeight adds.
        int capacityY = slotsY + gridRows() * SLOT_SIZE + PROGRESSBAR_MARGIN_Y;
        renderCapacityBar(font, contentX, capacityY, graphics, false);
    }

    private int contentHeight() {
        return tooltip.contents().isEmpty() ? 0 : DESCRIPTION_TO_SLOTS_GAP + gridRows() * SLOT_SIZE;
    }

    private int descriptionHeight(Font font) {
        Component description = Component.translatable(tooltip.capacityTranslationPrefix() + ".description");
        // The description wraps at the bar width, and each wrapped line counts as one line height.
        return font.split(description, PROGRESSBAR_WIDTH).size() * font.lineHeight;
    }

    private int gridRows() {
        // Rounds up, so 5 items in 4 columns need 2 rows.
        return Mth.positiveCeilDiv(tooltip.contents().size(), tooltip.gridColumns());
    }

    private int activeColumns() {
        // Fewer items than columns narrows the grid; 3 items with 4 columns use 3.
        return Math.min(tooltip.contents().size(), tooltip.gridColumns());
    }

    private void renderCapacityBar(
            Font font,
            int x,
            int y,
            GuiGraphicsExtractor graphics,
            boolean empty
    ) {
        // Example: a fullness of 0.5 gives floor(47.0) = 47 pixels. The clamp caps fullness above
        // 1 at 94 and lifts negative values to 0.
        int fillWidth = Mth.clamp(Mth.floor(tooltip.fullness() * PROGRESSBAR_FILL_WIDTH), 0, PROGRESSBAR_FILL_WIDTH);
        // A zero-width fill is skipped, so an empty bar shows only its border.
        if (fillWidth > 0) {
            graphics.blitSprite(
                    RenderPipelines.GUI_TEXTURED,
                    tooltip.fullness() >= 1.0F ? PROGRESSBAR_FULL : PROGRESSBAR_FILL,
                    x + 1,
                    y,
                    fillWidth,
                    PROGRESSBAR_HEIGHT
            );
        }
        // The border is drawn after the fill so that it frames it.
        graphics.blitSprite(RenderPipelines.GUI_TEXTURED, PROGRESSBAR_BORDER, x, y, PROGRESSBAR_WIDTH, PROGRESSBAR_HEIGHT);
        if (empty) {
            // The empty label is centred at the bar's midpoint, x + 48, and 3 pixels down inside
            // the 13-pixel bar.
            graphics.centeredText(
                    font,
                    EMPTY_LINE,
                    x + PROGRESSBAR_WIDTH / 2,
                    y + 3,
                    0xFFFFFFFF
            );
        }
    }
}
