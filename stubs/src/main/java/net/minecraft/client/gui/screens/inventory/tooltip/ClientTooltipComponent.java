// Stand-in for the host (Minecraft / Fabric): generated skeleton.
package net.minecraft.client.gui.screens.inventory.tooltip;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import java.util.*;
import java.util.function.*;

public interface ClientTooltipComponent {
    int getHeight(Font arg0);
    int getWidth(Font arg0);
    default boolean showTooltipWithItemInHand() {
        throw new UnsupportedOperationException("stand-in");
    }
    default void extractImage(Font arg0, int arg1, int arg2, int arg3, int arg4, GuiGraphicsExtractor arg5) {
        throw new UnsupportedOperationException("stand-in");
    }
}
