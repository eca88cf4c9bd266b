// Stand-in for the host (Minecraft / Fabric): generated skeleton.
package net.minecraft.world.phys;

import net.minecraft.core.Position;
import net.minecraft.core.Vec3i;
import java.util.*;
import java.util.function.*;

public class Vec3 implements Position {
    public double x;
    public double y;
    public double z;
    public Vec3(double arg0, double arg1, double arg2) {
    }
    public static Vec3 atCenterOf(Vec3i arg0) {
        throw new UnsupportedOperationException("stand-in");
    }
    public Vec3 add(Vec3 arg0) {
        throw new UnsupportedOperationException("stand-in");
    }
    public Vec3 add(double arg0, double arg1, double arg2) {
        throw new UnsupportedOperationException("stand-in");
    }
    public Vec3 subtract(Vec3 arg0) {
        throw new UnsupportedOperationException("stand-in");
    }
    public Vec3 scale(double arg0) {
        throw new UnsupportedOperationException("stand-in");
    }
    public Vec3 normalize() {
        throw new UnsupportedOperationException("stand-in");
    }
    public double dot(Vec3 arg0) {
        throw new UnsupportedOperationException("stand-in");
    }
    public double length() {
        throw new UnsupportedOperationException("stand-in");
    }
    public double lengthSqr() {
        throw new UnsupportedOperationException("stand-in");
    }
    public double distanceTo(Vec3 arg0) {
        throw new UnsupportedOperationException("stand-in");
    }
    public double distanceToSqr(Vec3 arg0) {
        throw new UnsupportedOperationException("stand-in");
    }
}
