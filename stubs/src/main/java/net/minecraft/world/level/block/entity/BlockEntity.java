// Stand-in for the host (Minecraft / Fabric).
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

public abstract class BlockEntity {
    private final BlockEntityType<?> type;
    protected final BlockPos worldPosition;
    private BlockState blockState;
    protected Level level;
    protected boolean remove;
    private boolean changed;
    public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        this.type = type;
        this.worldPosition = pos.immutable();
        this.blockState = state;
    }
    public BlockEntityType<?> getType() { return type; }
    public BlockPos getBlockPos() { return worldPosition; }
    public BlockState getBlockState() { return blockState; }
    public Level getLevel() { return level; }
    public void setLevel(Level level) { this.level = level; }
    public boolean isRemoved() { return remove; }
    public void setRemoved() { this.remove = true; }
    /** Marks the block entity as changed since it was last saved. */
    public void setChanged() {
        // Only sets a flag; Minecraft also marks the chunk unsaved and updates comparators reading
        // the block.
        this.changed = true;
    }
    public boolean isChanged() {
        return changed;
    }
    protected void saveAdditional(ValueOutput output) {
    }
    protected void loadAdditional(ValueInput input) {
    }
    public void saveCustomOnly(ValueOutput output) {
        saveAdditional(output);
        changed = false;
    }
    public void loadCustomOnly(ValueInput input) {
        loadAdditional(input);
    }
}
