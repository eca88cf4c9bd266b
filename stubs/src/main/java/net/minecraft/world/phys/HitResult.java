// Stand-in for the host (Minecraft / Fabric): generated skeleton.
package net.minecraft.world.phys;

import java.util.*;
import java.util.function.*;

public abstract class HitResult {
    public Vec3 getLocation() {
        throw new UnsupportedOperationException("stand-in");
    }
}
