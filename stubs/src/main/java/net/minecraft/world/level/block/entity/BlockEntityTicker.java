// Stand-in for the host (Minecraft / Fabric): generated skeleton.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import java.util.*;
import java.util.function.*;

public interface BlockEntityTicker<T extends BlockEntity> {
    void tick(Level arg0, BlockPos arg1, BlockState arg2, T arg3);
}
