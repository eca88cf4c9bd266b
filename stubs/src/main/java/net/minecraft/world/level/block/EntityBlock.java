// Stand-in for the host (Minecraft / Fabric): generated skeleton.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import java.util.*;
import java.util.function.*;

public interface EntityBlock {
    BlockEntity newBlockEntity(BlockPos arg0, BlockState arg1);
    default <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level arg0, BlockState arg1, BlockEntityType<T> arg2) {
        throw new UnsupportedOperationException("stand-in");
    }
}
