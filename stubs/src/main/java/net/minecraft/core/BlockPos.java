// Stand-in for the host (Minecraft / Fabric).
package net.minecraft.core;

public class BlockPos extends Vec3i {
    public BlockPos(int x, int y, int z) {
        super(x, y, z);
    }
    public static BlockPos containing(Position position) {
        return new BlockPos((int) Math.floor(position.x()), (int) Math.floor(position.y()), (int) Math.floor(position.z()));
    }
    public BlockPos offset(int dx, int dy, int dz) {
        return new BlockPos(getX() + dx, getY() + dy, getZ() + dz);
    }
    public BlockPos relative(Direction direction) {
        return offset(direction.getStepX(), direction.getStepY(), direction.getStepZ());
    }
    public BlockPos above() {
        return relative(Direction.UP);
    }
    public BlockPos below() {
        return relative(Direction.DOWN);
    }
    public BlockPos north() {
        return relative(Direction.NORTH);
    }
    public BlockPos south() {
        return relative(Direction.SOUTH);
    }
    public BlockPos east() {
        return relative(Direction.EAST);
    }
    public BlockPos west() {
        return relative(Direction.WEST);
    }
    public BlockPos immutable() {
        return this;
    }
}
