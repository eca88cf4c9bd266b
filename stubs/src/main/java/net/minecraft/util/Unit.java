// Stand-in for the host (Minecraft / Fabric).
package net.minecraft.util;

public enum Unit {
    INSTANCE;
}
