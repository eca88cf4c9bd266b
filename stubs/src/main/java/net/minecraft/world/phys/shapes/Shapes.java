// Stand-in for the host (Minecraft / Fabric).
package net.minecraft.world.phys.shapes;

/**
 * Shapes here carry no boxes, only emptiness.
 */
public class Shapes {
    private static final VoxelShape EMPTY = new VoxelShape() {
        public boolean isEmpty() { return true; }
    };
    private static final VoxelShape BLOCK = new VoxelShape() {
        public boolean isEmpty() { return false; }
    };
    public static VoxelShape empty() {
        return EMPTY;
    }
    public static VoxelShape block() {
        return BLOCK;
    }
}
