// Stand-in for the host (Minecraft / Fabric).
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen implements MenuAccess<T> {
    private static final int LABEL_COLOR = 0xFF404040;
    protected T menu;
    protected Component playerInventoryTitle;
    protected int imageWidth = 176;
    protected int imageHeight = 166;
    protected int titleLabelX = 8;
    protected int titleLabelY = 6;
    protected int inventoryLabelX = 8;
    protected int inventoryLabelY;
    protected int leftPos;
    protected int topPos;
    protected Slot hoveredSlot;

    public AbstractContainerScreen(T menu, Inventory inventory, Component title) {
        super(title);
        this.menu = menu;
        this.playerInventoryTitle = Component.translatable("container.inventory");
        this.inventoryLabelY = imageHeight - 94;
    }

    @Override
    public T getMenu() {
        return menu;
    }

    @Override
    protected void init() {
        leftPos = (width - imageWidth) / 2;
        topPos = (height - imageHeight) / 2;
    }

    @Override
    public void tick() {
        // Runs unconditionally here, whereas the game calls containerTick only while the player is
        // alive and not removed, and otherwise closes the container.
        containerTick();
    }

    protected void containerTick() {
    }

    /** Background, then the slots' items and the labels (both relative to leftPos/topPos), then the hovered item's tooltip (with its image). */
    @Override
    public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
        super.extractRenderState(graphics, mouseX, mouseY, partialTick);
        hoveredSlot = getHoveredSlot(mouseX, mouseY);
        graphics.translate(leftPos, topPos);
        for (Slot slot : menu.slots) {
            if (slot.isActive()) {
                ItemStack stack = slot.getItem();
                graphics.item(stack, slot.x, slot.y, slot.x + slot.y * imageWidth);
                graphics.itemDecorations(font, stack, slot.x, slot.y);
            }
        }
        extractLabels(graphics, mouseX, mouseY);
        // The game also draws the slot highlight and the carried stack at the cursor, and neither
        // is recorded here.
        graphics.translate(-leftPos, -topPos);
        if (hoveredSlot != null && hoveredSlot.hasItem()) {
            ItemStack stack = hoveredSlot.getItem();
            // Only the hover name here, whereas the game builds the full tooltip lines from the
            // stack.
            graphics.setTooltipForNextFrame(font, font.split(stack.getHoverName(), Integer.MAX_VALUE), stack.getTooltipImage(), mouseX, mouseY);
        }
    }

    protected void extractLabels(GuiGraphicsExtractor graphics, int mouseX, int mouseY) {
        graphics.text(font, title, titleLabelX, titleLabelY, LABEL_COLOR, false);
        graphics.text(font, playerInventoryTitle, inventoryLabelX, inventoryLabelY, LABEL_COLOR, false);
    }

    /** Moving the mouse updates the hovered slot. */
    @Override
    public void mouseMoved(double mouseX, double mouseY) {
        hoveredSlot = getHoveredSlot(mouseX, mouseY);
    }

    protected Slot getHoveredSlot(double mouseX, double mouseY) {
        for (Slot slot : menu.slots) {
            if (slot.isActive() && isHovering(slot.x, slot.y, 16, 16, mouseX, mouseY)) {
                return slot;
            }
        }
        return null;
    }

    protected boolean isHovering(int x, int y, int w, int h, double mouseX, double mouseY) {
        double localX = mouseX - leftPos;
        double localY = mouseY - topPos;
        return localX >= x - 1 && localX < x + w + 1 && localY >= y - 1 && localY < y + h + 1;
    }

    @Override
    public void removed() {
        if (minecraft != null && minecraft.player != null) {
            menu.removed(minecraft.player);
        }
    }
}
