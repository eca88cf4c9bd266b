// Stand-in for the host (Minecraft / Fabric): generated skeleton.
package net.minecraft.world.item;

import net.minecraft.world.level.block.Block;
import java.util.*;
import java.util.function.*;

public class BlockItem extends Item {
    public BlockItem(Item.Properties properties) {
        super(properties);
    }
    public Block getBlock() {
        throw new UnsupportedOperationException("stand-in");
    }
}
