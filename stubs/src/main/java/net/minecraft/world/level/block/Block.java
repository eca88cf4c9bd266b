// Stand-in for the host (Minecraft / Fabric).
package net.minecraft.world.level.block;

import com.mojang.serialization.MapCodec;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class Block extends BlockBehaviour {
    public static final int UPDATE_NEIGHBORS = 1;
    public static final int UPDATE_CLIENTS = 2;
    public static final int UPDATE_ALL = 3;
    private static final MapCodec<Block> CODEC = simpleCodec(Block::new);
    private final BlockState defaultState;
    public Block(BlockBehaviour.Properties properties) {
        super(properties);
        // Each block gets a single state; Minecraft builds one per combination of its property
        // values.
        this.defaultState = new BlockState(this);
    }
    protected MapCodec<? extends Block> codec() {
        return CODEC;
    }
    public BlockState defaultBlockState() {
        return defaultState;
    }
    public String toString() {
        return "Block{" + BuiltInRegistries.BLOCK.getKey(this) + "}";
    }
}
