// Stand-in for the host (Minecraft / Fabric): generated skeleton.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.projectile.arrow.AbstractArrow;
import java.util.*;
import java.util.function.*;

public class DamageSources {
    public DamageSource arrow(AbstractArrow arg0, Entity arg1) {
        throw new UnsupportedOperationException("stand-in");
    }
    public DamageSource generic() {
        throw new UnsupportedOperationException("stand-in");
    }
}
