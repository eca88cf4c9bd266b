// Stand-in for the host (Minecraft / Fabric).
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.block.Block;

/**
 * Holds only its block here, no property values.
 */
public class BlockState extends BlockBehaviour.BlockStateBase {
    public BlockState(Block block) {
        super(block);
    }
    protected BlockState asState() {
        return this;
    }
}
