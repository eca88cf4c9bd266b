// Stand-in for the host (Minecraft / Fabric).
package net.minecraft.world.level.block;

public enum RenderShape {
    INVISIBLE, MODEL;
}
