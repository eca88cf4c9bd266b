// Stand-in for the host (Minecraft / Fabric): generated skeleton.
package net.minecraft.world.level.block.state;

import com.mojang.serialization.MapCodec;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.material.PushReaction;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import java.util.*;
import java.util.function.*;

public abstract class BlockBehaviour {
    protected abstract MapCodec<? extends Block> codec();
    protected static <B extends Block> MapCodec<B> simpleCodec(Function<BlockBehaviour.Properties, B> arg0) {
        throw new UnsupportedOperationException("stand-in");
    }
    protected RenderShape getRenderShape(BlockState arg0) {
        throw new UnsupportedOperationException("stand-in");
    }
    protected VoxelShape getShape(BlockState arg0, BlockGetter arg1, BlockPos arg2, CollisionContext arg3) {
        throw new UnsupportedOperationException("stand-in");
    }
    protected VoxelShape getCollisionShape(BlockState arg0, BlockGetter arg1, BlockPos arg2, CollisionContext arg3) {
        throw new UnsupportedOperationException("stand-in");
    }
    protected VoxelShape getVisualShape(BlockState arg0, BlockGetter arg1, BlockPos arg2, CollisionContext arg3) {
        throw new UnsupportedOperationException("stand-in");
    }
    public static abstract class BlockStateBase {
        public boolean is(Block arg0) {
            throw new UnsupportedOperationException("stand-in");
        }
        public boolean isAir() {
            throw new UnsupportedOperationException("stand-in");
        }
    }
    public static class Properties {
        public static BlockBehaviour.Properties of() {
            throw new UnsupportedOperationException("stand-in");
        }
        public BlockBehaviour.Properties setId(ResourceKey<Block> arg0) {
            throw new UnsupportedOperationException("stand-in");
        }
        public BlockBehaviour.Properties noCollision() {
            throw new UnsupportedOperationException("stand-in");
        }
        public BlockBehaviour.Properties noOcclusion() {
            throw new UnsupportedOperationException("stand-in");
        }
        public BlockBehaviour.Properties noLootTable() {
            throw new UnsupportedOperationException("stand-in");
        }
        public BlockBehaviour.Properties replaceable() {
            throw new UnsupportedOperationException("stand-in");
        }
        public BlockBehaviour.Properties lightLevel(ToIntFunction<BlockState> arg0) {
            throw new UnsupportedOperationException("stand-in");
        }
        public BlockBehaviour.Properties pushReaction(PushReaction arg0) {
            throw new UnsupportedOperationException("stand-in");
        }
    }
}
