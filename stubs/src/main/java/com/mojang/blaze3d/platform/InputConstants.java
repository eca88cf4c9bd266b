// Stand-in for the host (Minecraft / Fabric).
package com.mojang.blaze3d.platform;

public class InputConstants {
    public static final int KEY_C = 67;
    public static final int KEY_V = 86;
    public static final int KEY_LCONTROL = 341;

    public enum Type {
        KEYSYM;
    }
}
