// Stand-in for the host (Minecraft / Fabric).
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;

public interface SignalGetter extends BlockGetter {
    /** The redstone signal the block at this position sends towards the given direction. */
    default int getSignal(BlockPos pos, Direction direction) {
        return getBlockState(pos).getSignal(this, pos, direction);
    }
}
