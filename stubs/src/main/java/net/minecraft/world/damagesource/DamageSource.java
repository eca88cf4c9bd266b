// Stand-in for the host (Minecraft / Fabric): generated skeleton.
package net.minecraft.world.damagesource;

import net.minecraft.core.Holder;
import net.minecraft.world.phys.Vec3;
import java.util.*;
import java.util.function.*;

public class DamageSource {
    public Holder<DamageType> typeHolder() {
        throw new UnsupportedOperationException("stand-in");
    }
    public Vec3 getSourcePosition() {
        throw new UnsupportedOperationException("stand-in");
    }
}
