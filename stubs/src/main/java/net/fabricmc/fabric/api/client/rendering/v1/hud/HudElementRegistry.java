// Stand-in for the host (Minecraft / Fabric): generated skeleton.
package net.fabricmc.fabric.api.client.rendering.v1.hud;

import net.minecraft.resources.Identifier;
import java.util.*;
import java.util.function.*;

public interface HudElementRegistry {
    static void attachElementBefore(Identifier arg0, Identifier arg1, HudElement arg2) {
        throw new UnsupportedOperationException("stand-in");
    }
}
