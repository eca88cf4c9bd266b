// Stand-in for the host (Minecraft / Fabric): generated skeleton.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import java.util.*;
import java.util.function.*;

public interface BlockGetter {
    default BlockEntity getBlockEntity(BlockPos arg0) {
        throw new UnsupportedOperationException("stand-in");
    }
    default BlockState getBlockState(BlockPos arg0) {
        throw new UnsupportedOperationException("stand-in");
    }
    default FluidState getFluidState(BlockPos arg0) {
        throw new UnsupportedOperationException("stand-in");
    }
}
