// Stand-in for the host (Minecraft / Fabric): generated skeleton.
package net.minecraft.world.effect;

import net.minecraft.network.chat.Component;
import java.util.*;
import java.util.function.*;

public class MobEffect {
    public MobEffect(MobEffectCategory arg0, int arg1) {
    }
    public int getColor() {
        throw new UnsupportedOperationException("stand-in");
    }
    public Component getDisplayName() {
        throw new UnsupportedOperationException("stand-in");
    }
    public MobEffectCategory getCategory() {
        throw new UnsupportedOperationException("stand-in");
    }
}
