// Stand-in for the host (Minecraft / Fabric): generated skeleton.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import java.util.*;
import java.util.function.*;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen implements MenuAccess<T> {
    protected T menu;
    protected Component playerInventoryTitle;
    protected int imageWidth;
    protected int imageHeight;
    protected int leftPos;
    protected int topPos;
    protected Slot hoveredSlot;
    public AbstractContainerScreen(T arg0, Inventory arg1, Component arg2) {
    }
    protected void containerTick() {
        throw new UnsupportedOperationException("stand-in");
    }
    protected void extractLabels(GuiGraphicsExtractor arg0, int arg1, int arg2) {
        throw new UnsupportedOperationException("stand-in");
    }
}
