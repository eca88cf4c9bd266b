// Stand-in for the host (Minecraft / Fabric): generated skeleton.
package net.fabricmc.fabric.api.client.rendering.v1.hud;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import java.util.*;
import java.util.function.*;

public interface HudElement {
    void extractRenderState(GuiGraphicsExtractor arg0, DeltaTracker arg1);
}
