// Stand-in for the host (Minecraft / Fabric).
package net.minecraft.world.phys.shapes;

public abstract class VoxelShape {
    public abstract boolean isEmpty();
}
