// Stand-in for the host (Minecraft / Fabric): generated skeleton.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import java.util.*;
import java.util.function.*;

public abstract class Block extends BlockBehaviour {
    public static final int UPDATE_ALL = 3;
    public BlockState defaultBlockState() {
        throw new UnsupportedOperationException("stand-in");
    }
}
