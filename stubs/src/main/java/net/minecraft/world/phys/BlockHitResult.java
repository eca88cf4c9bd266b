// Stand-in for the host (Minecraft / Fabric): generated skeleton.
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import java.util.*;
import java.util.function.*;

public class BlockHitResult extends HitResult {
    public BlockPos getBlockPos() {
        throw new UnsupportedOperationException("stand-in");
    }
    public Direction getDirection() {
        throw new UnsupportedOperationException("stand-in");
    }
}
