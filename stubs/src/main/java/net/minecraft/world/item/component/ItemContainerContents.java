// Stand-in for the host (Minecraft / Fabric).
package net.minecraft.world.item.component;

import net.minecraft.world.item.ItemStack;
import java.util.List;
import java.util.stream.Stream;

/** The stacks of a container item, stored as copies. */
public final class ItemContainerContents {
    public static final ItemContainerContents EMPTY = new ItemContainerContents(List.of());
    private final List<ItemStack> items;

    private ItemContainerContents(List<ItemStack> items) {
        this.items = items;
    }
    public static ItemContainerContents fromItems(List<ItemStack> items) {
        // Trailing empty stacks are kept; Minecraft drops those after the last non-empty one and
        // returns EMPTY if none remain.
        return new ItemContainerContents(items.stream().map(ItemStack::copy).toList());
    }
    public Stream<ItemStack> nonEmptyItemCopyStream() {
        return items.stream().filter(stack -> !stack.isEmpty()).map(ItemStack::copy);
    }
    @Override public boolean equals(Object o) {
        return o instanceof ItemContainerContents other && ItemStack.listMatches(items, other.items);
    }
    @Override public int hashCode() {
        return items.stream().mapToInt(stack -> 31 * stack.getItem().hashCode() + stack.getCount()).sum();
    }
    @Override public String toString() {
        return items.toString();
    }
}
