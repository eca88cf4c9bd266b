// Stand-in for the host (Minecraft / Fabric).
package net.minecraft.world.item.component;

import net.minecraft.nbt.CompoundTag;
import java.util.function.Consumer;

/** An immutable wrapper around a compound tag: reads hand out copies. */
public final class CustomData {
    public static final CustomData EMPTY = new CustomData(new CompoundTag());
    private final CompoundTag tag;

    private CustomData(CompoundTag tag) {
        this.tag = tag;
    }
    public static CustomData of(CompoundTag tag) {
        return new CustomData(tag.copy());
    }
    public CompoundTag copyTag() {
        return tag.copy();
    }
    public CustomData update(Consumer<CompoundTag> updater) {
        CompoundTag copy = tag.copy();
        updater.accept(copy);
        return new CustomData(copy);
    }
    public boolean contains(String key) {
        return tag.contains(key);
    }
    public boolean isEmpty() {
        return tag.isEmpty();
    }
    @Override public boolean equals(Object o) {
        return o instanceof CustomData other && tag.equals(other.tag);
    }
    @Override public int hashCode() {
        return tag.hashCode();
    }
    @Override public String toString() {
        return tag.toString();
    }
}
