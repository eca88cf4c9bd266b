// Stand-in for the host (Minecraft / Fabric): generated skeleton.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import java.util.*;
import java.util.function.*;

public class BlockEntityType<T extends BlockEntity> {
    public BlockEntityType(BlockEntityType.BlockEntitySupplier<? extends T> arg0, Set<Block> arg1) {
    }
    public interface BlockEntitySupplier<T extends BlockEntity> {
        T create(BlockPos arg0, BlockState arg1);
    }
}
