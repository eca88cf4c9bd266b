// Stand-in for the host (Minecraft / Fabric).
package net.minecraft.util;

public class Mth {
    public static int floor(float value) {
        return (int) Math.floor(value);
    }
    public static int floor(double value) {
        return (int) Math.floor(value);
    }
    public static int clamp(int value, int min, int max) {
        return Math.min(Math.max(value, min), max);
    }
    public static float clamp(float value, float min, float max) {
        return value < min ? min : Math.min(value, max);
    }
    public static double clamp(double value, double min, double max) {
        return value < min ? min : Math.min(value, max);
    }
    public static float lerp(float delta, float start, float end) {
        return start + delta * (end - start);
    }
    public static int positiveCeilDiv(int a, int b) {
        return -Math.floorDiv(-a, b);
    }
}
