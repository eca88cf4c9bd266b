// Stand-in for the host (Minecraft / Fabric): generated skeleton.
package net.minecraft.world.phys;

import java.util.*;
import java.util.function.*;

public class AABB {
    public double minY;
    public AABB(Vec3 arg0, Vec3 arg1) {
    }
    public AABB inflate(double arg0) {
        throw new UnsupportedOperationException("stand-in");
    }
    public double getYsize() {
        throw new UnsupportedOperationException("stand-in");
    }
    public Vec3 getCenter() {
        throw new UnsupportedOperationException("stand-in");
    }
}
