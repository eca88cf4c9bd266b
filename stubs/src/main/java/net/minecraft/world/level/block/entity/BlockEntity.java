// Stand-in for the host (Minecraft / Fabric): generated skeleton.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import java.util.*;
import java.util.function.*;

public abstract class BlockEntity {
    public BlockEntity(BlockEntityType<?> arg0, BlockPos arg1, BlockState arg2) {
    }
    public void setChanged() {
        throw new UnsupportedOperationException("stand-in");
    }
    protected void saveAdditional(ValueOutput arg0) {
        throw new UnsupportedOperationException("stand-in");
    }
    protected void loadAdditional(ValueInput arg0) {
        throw new UnsupportedOperationException("stand-in");
    }
}
