// Stand-in for the host (Minecraft / Fabric): generated skeleton.
package net.minecraft.world.level.block;

import java.util.*;
import java.util.function.*;

public class Blocks {
    public static final Block FLETCHING_TABLE = null;
    public static final Block REDSTONE_BLOCK = null;
}
