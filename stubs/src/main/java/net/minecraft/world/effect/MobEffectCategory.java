// Stand-in for the host (Minecraft / Fabric): generated skeleton.
package net.minecraft.world.effect;

import net.minecraft.ChatFormatting;
import java.util.*;
import java.util.function.*;

public enum MobEffectCategory {
    NEUTRAL;
    public ChatFormatting getTooltipFormatting() {
        throw new UnsupportedOperationException("stand-in");
    }
}
