// Stand-in for the host (Minecraft / Fabric): generated skeleton.
package net.minecraft.world.effect;

import net.minecraft.core.Holder;
import java.util.*;
import java.util.function.*;

public class MobEffects {
    public static final Holder<MobEffect> BLINDNESS = null;
    public static final Holder<MobEffect> DARKNESS = null;
    public static final Holder<MobEffect> NAUSEA = null;
    public static final Holder<MobEffect> GLOWING = null;
}
