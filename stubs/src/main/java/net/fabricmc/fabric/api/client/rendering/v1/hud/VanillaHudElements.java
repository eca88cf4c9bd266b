// Stand-in for the host (Minecraft / Fabric): generated skeleton.
package net.fabricmc.fabric.api.client.rendering.v1.hud;

import net.minecraft.resources.Identifier;
import java.util.*;
import java.util.function.*;

public class VanillaHudElements {
    public static final Identifier CROSSHAIR = null;
    public static final Identifier HELD_ITEM_TOOLTIP = null;
}
