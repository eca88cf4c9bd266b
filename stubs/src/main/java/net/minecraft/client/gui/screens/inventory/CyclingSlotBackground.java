// Stand-in for the host (Minecraft / Fabric).
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.resources.Identifier;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import java.util.List;

/** Shows one icon of a list in an empty slot, moving to the next icon every 30 ticks. */
public class CyclingSlotBackground {
    private static final int ICON_CHANGE_TICK_RATE = 30;
    private final int slotIndex;
    private List<Identifier> icons = List.of();
    private int tick;
    private int iconIndex;

    public CyclingSlotBackground(int slotIndex) {
        this.slotIndex = slotIndex;
    }

    public void tick(List<Identifier> newIcons) {
        if (!icons.equals(newIcons)) {
            icons = newIcons;
            iconIndex = 0;
        }
        if (!icons.isEmpty() && ++tick % ICON_CHANGE_TICK_RATE == 0) {
            iconIndex = (iconIndex + 1) % icons.size();
        }
    }

    public void extractRenderState(AbstractContainerMenu menu, GuiGraphicsExtractor graphics, float partialTick, int x, int y) {
        Slot slot = menu.getSlot(slotIndex);
        if (icons.isEmpty() || slot.hasItem()) {
            return;
        }
        // Drawn at full opacity here, whereas the game briefly cross-fades from the previous icon
        // after each change.
        graphics.blitSprite(RenderPipelines.GUI_TEXTURED, icons.get(iconIndex), x + slot.x, y + slot.y, 16, 16);
    }
}
