// Stand-in for the host (Minecraft / Fabric).
package net.minecraft.world.level.block.state;

import com.mojang.serialization.MapCodec;
import java.util.function.Function;
import java.util.function.ToIntFunction;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.material.PushReaction;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public abstract class BlockBehaviour {
    protected final BlockBehaviour.Properties properties;
    protected BlockBehaviour(BlockBehaviour.Properties properties) {
        // The id is never checked; Minecraft's constructor throws when setId was not called, and
        // Blocks here registers its blocks with no id.
        this.properties = properties;
    }
    protected abstract MapCodec<? extends Block> codec();
    protected static <B extends Block> MapCodec<B> simpleCodec(Function<BlockBehaviour.Properties, B> factory) {
        return MapCodec.of(factory);
    }
    protected RenderShape getRenderShape(BlockState state) {
        return RenderShape.MODEL;
    }
    protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return Shapes.block();
    }
    protected VoxelShape getCollisionShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return properties.hasCollision ? getShape(state, level, pos, context) : Shapes.empty();
    }
    protected VoxelShape getVisualShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return getCollisionShape(state, level, pos, context);
    }
    protected FluidState getFluidState(BlockState state) {
        return Fluids.EMPTY.defaultFluidState();
    }
    protected int getSignal(BlockState state, BlockGetter level, BlockPos pos, Direction direction) {
        return 0;
    }
    protected void neighborChanged(BlockState state, Level level, BlockPos pos, Block neighborBlock) {
    }
    public BlockBehaviour.Properties properties() {
        return properties;
    }

    public static abstract class BlockStateBase {
        private final Block block;
        protected BlockStateBase(Block block) {
            this.block = block;
        }
        public Block getBlock() {
            return block;
        }
        public boolean is(Block other) {
            return block == other;
        }
        public boolean isAir() {
            return block.properties().isAir;
        }
        public boolean canBeReplaced() {
            return block.properties().replaceable;
        }
        public int getLightEmission() {
            // Evaluated on every call; Minecraft computes it once per state when the state is
            // built.
            return block.properties().lightEmission.applyAsInt(asState());
        }
        public PushReaction getPistonPushReaction() {
            return block.properties().pushReaction;
        }
        public FluidState getFluidState() {
            return block.getFluidState(asState());
        }
        public RenderShape getRenderShape() {
            return block.getRenderShape(asState());
        }
        public VoxelShape getCollisionShape(BlockGetter level, BlockPos pos) {
            return block.getCollisionShape(asState(), level, pos, CollisionContext.empty());
        }
        public int getSignal(BlockGetter level, BlockPos pos, Direction direction) {
            return block.getSignal(asState(), level, pos, direction);
        }
        public void handleNeighborChanged(Level level, BlockPos pos, Block neighborBlock) {
            block.neighborChanged(asState(), level, pos, neighborBlock);
        }
        protected abstract BlockState asState();
        public String toString() {
            return block.toString();
        }
    }

    public static class Properties {
        ResourceKey<Block> id;
        boolean hasCollision = true;
        boolean canOcclude = true;
        boolean hasLootTable = true;
        boolean replaceable;
        boolean isAir;
        ToIntFunction<BlockState> lightEmission = state -> 0;
        PushReaction pushReaction = PushReaction.NORMAL;
        public static BlockBehaviour.Properties of() {
            return new BlockBehaviour.Properties();
        }
        public BlockBehaviour.Properties setId(ResourceKey<Block> id) {
            this.id = id;
            return this;
        }
        public BlockBehaviour.Properties noCollision() {
            this.hasCollision = false;
            this.canOcclude = false;
            return this;
        }
        public BlockBehaviour.Properties noOcclusion() {
            this.canOcclude = false;
            return this;
        }
        public BlockBehaviour.Properties noLootTable() {
            this.hasLootTable = false;
            return this;
        }
        public BlockBehaviour.Properties replaceable() {
            this.replaceable = true;
            return this;
        }
        public BlockBehaviour.Properties air() {
            this.isAir = true;
            return this;
        }
        public BlockBehaviour.Properties lightLevel(ToIntFunction<BlockState> lightEmission) {
            this.lightEmission = lightEmission;
            return this;
        }
        public BlockBehaviour.Properties pushReaction(PushReaction pushReaction) {
            this.pushReaction = pushReaction;
            return this;
        }
        public ResourceKey<Block> id() {
            return id;
        }
        public boolean hasCollision() {
            return hasCollision;
        }
        public boolean canOcclude() {
            return canOcclude;
        }
        public boolean hasLootTable() {
            return hasLootTable;
        }
    }
}
