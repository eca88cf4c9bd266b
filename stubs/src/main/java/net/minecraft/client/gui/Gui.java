// Stand-in for the host (Minecraft / Fabric).
package net.minecraft.client.gui;

import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.ItemStack;

/** The in-game GUI: the open screen and the HUD. */
public class Gui {
    private static final Identifier CROSSHAIR_SPRITE = Identifier.withDefaultNamespace("hud/crosshair");
    private final Minecraft minecraft;
    private Screen screen;

    public Gui(Minecraft minecraft) {
        this.minecraft = minecraft;
    }

    public Screen screen() {
        return screen;
    }

    /** Closes the open screen (removed()) and opens the new one, sized to the GUI (init). */
    public void setScreen(Screen screen) {
        Screen old = this.screen;
        this.screen = screen;
        if (old != null) {
            old.removed();
        }
        if (screen != null) {
            screen.init(minecraft.guiWidth, minecraft.guiHeight);
        }
    }

    /** Draws the HUD: every element of HudElementRegistry, in order. */
    public void extractRenderState(GuiGraphicsExtractor graphics, DeltaTracker deltaTracker) {
        for (HudElementRegistry.Entry entry : HudElementRegistry.ELEMENTS) {
            entry.element().extractRenderState(graphics, deltaTracker);
        }
    }

    public static void extractCrosshair(GuiGraphicsExtractor graphics, DeltaTracker deltaTracker) {
        if (Minecraft.getInstance().options.getCameraType().isFirstPerson()) {
            graphics.blitSprite(RenderPipelines.GUI_TEXTURED, CROSSHAIR_SPRITE, (graphics.guiWidth() - 15) / 2, (graphics.guiHeight() - 15) / 2, 15, 15);
        }
    }

    /** The name of the selected item, centred above the hotbar. */
    public static void extractSelectedItemName(GuiGraphicsExtractor graphics, DeltaTracker deltaTracker) {
        Minecraft minecraft = Minecraft.getInstance();
        if (minecraft.player == null) {
            return;
        }
        ItemStack stack = minecraft.player.getMainHandItem();
        if (!stack.isEmpty()) {
            graphics.centeredText(minecraft.font, stack.getHoverName(), graphics.guiWidth() / 2, graphics.guiHeight() - 59, 0xFFFFFFFF);
        }
    }
}
