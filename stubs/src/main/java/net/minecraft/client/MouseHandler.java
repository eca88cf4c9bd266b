// Stand-in for the host (Minecraft / Fabric).
package net.minecraft.client;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.world.entity.player.Inventory;

/** The mouse, in GUI coordinates (the stand-in's window is not scaled). */
public class MouseHandler {
    private static final int HOTBAR_SIZE = 9;
    private final Minecraft minecraft;
    private double xpos;
    private double ypos;
    private double accumulatedDX;
    private double accumulatedDY;
    private double accumulatedScrollY;

    public MouseHandler(Minecraft minecraft) {
        this.minecraft = minecraft;
    }

    public double xpos() {
        return xpos;
    }

    public double ypos() {
        return ypos;
    }

    /** The cursor moved: an open screen sees the new position; in game the movement turns the player. */
    public void onMove(double x, double y) {
        double dx = x - xpos;
        double dy = y - ypos;
        xpos = x;
        ypos = y;
        Screen screen = minecraft.gui.screen();
        if (screen != null) {
            screen.mouseMoved(x, y);
        } else {
            accumulatedDX += dx;
            accumulatedDY += dy;
            turnPlayer();
        }
    }

    /** Turns the player by the mouse movement gathered since the last turn, scaled by the sensitivity option. */
    public void turnPlayer() {
        double sensitivity = minecraft.options.sensitivity * 0.6D + 0.2D;
        double factor = sensitivity * sensitivity * sensitivity * 8.0D;
        double dx = accumulatedDX * factor;
        double dy = accumulatedDY * factor;
        accumulatedDX = 0.0D;
        accumulatedDY = 0.0D;
        if (minecraft.player != null) {
            minecraft.player.turn(dx, dy);
        }
    }

    /**
     * The wheel turned. With a screen open the screen's allow-scroll event is asked first and the screen scrolls only
     * if every listener allows it; in game each whole step moves the hotbar selection (up = left), wrapping around.
     */
    public void onScroll(double horizontal, double vertical) {
        Screen screen = minecraft.gui.screen();
        if (screen != null) {
            if (screen.allowMouseScrollEvent.invoker().allowMouseScroll(screen, xpos, ypos, horizontal, vertical)) {
                screen.mouseScrolled(xpos, ypos, horizontal, vertical);
            }
        } else if (minecraft.player != null) {
            if (accumulatedScrollY != 0.0D && Math.signum(vertical) != Math.signum(accumulatedScrollY)) {
                accumulatedScrollY = 0.0D;
            }
            accumulatedScrollY += vertical;
            int steps = (int) accumulatedScrollY;
            if (steps == 0) {
                return;
            }
            accumulatedScrollY -= steps;
            Inventory inventory = minecraft.player.getInventory();
            inventory.setSelectedSlot(Math.floorMod(inventory.getSelectedSlot() - (int) Math.signum(steps), HOTBAR_SIZE));
        }
    }
}
