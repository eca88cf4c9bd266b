// Stand-in for the host (Minecraft / Fabric): generated skeleton.
package net.minecraft.world.effect;

import net.minecraft.core.Holder;
import java.util.*;
import java.util.function.*;

public class MobEffectInstance {
    public MobEffectInstance(Holder<MobEffect> arg0, int arg1, int arg2) {
    }
    public MobEffectInstance(Holder<MobEffect> arg0, int arg1, int arg2, boolean arg3, boolean arg4, boolean arg5) {
    }
}
