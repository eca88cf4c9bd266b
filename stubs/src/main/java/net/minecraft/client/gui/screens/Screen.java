// Stand-in for the host (Minecraft / Fabric): generated skeleton.
package net.minecraft.client.gui.screens;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.network.chat.Component;
import java.util.*;
import java.util.function.*;

public abstract class Screen {
    protected Component title;
    protected Font font;
    protected void init() {
        throw new UnsupportedOperationException("stand-in");
    }
    public void extractRenderState(GuiGraphicsExtractor arg0, int arg1, int arg2, float arg3) {
        throw new UnsupportedOperationException("stand-in");
    }
    public void extractBackground(GuiGraphicsExtractor arg0, int arg1, int arg2, float arg3) {
        throw new UnsupportedOperationException("stand-in");
    }
}
