// Stand-in for the host (Minecraft / Fabric): generated skeleton.
package net.minecraft.util;

import java.util.*;
import java.util.function.*;

public class Mth {
    public static int floor(float arg0) {
        throw new UnsupportedOperationException("stand-in");
    }
    public static int clamp(int arg0, int arg1, int arg2) {
        throw new UnsupportedOperationException("stand-in");
    }
    public static float clamp(float arg0, float arg1, float arg2) {
        throw new UnsupportedOperationException("stand-in");
    }
    public static double clamp(double arg0, double arg1, double arg2) {
        throw new UnsupportedOperationException("stand-in");
    }
    public static float lerp(float arg0, float arg1, float arg2) {
        throw new UnsupportedOperationException("stand-in");
    }
    public static int positiveCeilDiv(int arg0, int arg1) {
        throw new UnsupportedOperationException("stand-in");
    }
}
