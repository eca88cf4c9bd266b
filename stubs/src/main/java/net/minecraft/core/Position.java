// Stand-in for the host (Minecraft / Fabric).
package net.minecraft.core;

public interface Position {
    double x();
    double y();
    double z();
}
