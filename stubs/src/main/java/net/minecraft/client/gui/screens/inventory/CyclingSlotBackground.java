// Stand-in for the host (Minecraft / Fabric): generated skeleton.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.resources.Identifier;
import net.minecraft.world.inventory.AbstractContainerMenu;
import java.util.*;
import java.util.function.*;

public class CyclingSlotBackground {
    public CyclingSlotBackground(int arg0) {
    }
    public void tick(List<Identifier> arg0) {
        throw new UnsupportedOperationException("stand-in");
    }
    public void extractRenderState(AbstractContainerMenu arg0, GuiGraphicsExtractor arg1, float arg2, int arg3, int arg4) {
        throw new UnsupportedOperationException("stand-in");
    }
}
