// Stand-in for the host (Minecraft / Fabric).
package net.minecraft.client.gui.screens;

import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents;
import net.fabricmc.fabric.api.client.screen.v1.ScreenMouseEvents;
import net.fabricmc.fabric.api.event.Event;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.network.chat.Component;

public abstract class Screen {
    protected Component title;
    protected Font font;
    protected Minecraft minecraft;
    public int width;
    public int height;
    /** This screen's own scroll event (Fabric's per-screen events), made anew on each init. */
    public Event<ScreenMouseEvents.AllowMouseScroll> allowMouseScrollEvent = ScreenMouseEvents.createAllowMouseScroll();

    protected Screen(Component title) {
        this.title = title;
    }

    public Component getTitle() {
        return title;
    }

    /** Opening or resizing: sizes the screen, fires ScreenEvents.BEFORE_INIT, then runs init(). */
    public final void init(int width, int height) {
        this.minecraft = Minecraft.getInstance();
        this.font = minecraft.font;
        this.width = width;
        this.height = height;
        this.allowMouseScrollEvent = ScreenMouseEvents.createAllowMouseScroll();
        ScreenEvents.BEFORE_INIT.invoker().beforeInit(minecraft, this, width, height);
        init();
    }

    protected void init() {
    }

    public void tick() {
    }

    public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
        // Only the background here, whereas the game's screen also draws its renderable widgets
        // after it.
        extractBackground(graphics, mouseX, mouseY, partialTick);
    }

    public void extractBackground(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
    }

    public void mouseMoved(double mouseX, double mouseY) {
    }

    public boolean mouseScrolled(double mouseX, double mouseY, double horizontalAmount, double verticalAmount) {
        // Always false here, whereas the game passes the scroll to the child widget under the
        // mouse.
        return false;
    }

    public void removed() {
    }
}
