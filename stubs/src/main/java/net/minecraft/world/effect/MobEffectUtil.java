// Stand-in for the host (Minecraft / Fabric): generated skeleton.
package net.minecraft.world.effect;

import net.minecraft.network.chat.Component;
import java.util.*;
import java.util.function.*;

public class MobEffectUtil {
    public static Component formatDuration(MobEffectInstance arg0, float arg1, float arg2) {
        throw new UnsupportedOperationException("stand-in");
    }
}
