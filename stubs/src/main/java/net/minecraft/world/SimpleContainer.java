// Stand-in for the host (Minecraft / Fabric).
package net.minecraft.world;

import net.minecraft.world.item.ItemStack;
import java.util.*;
import java.util.function.Consumer;

public class SimpleContainer implements Container {
    private final ItemStack[] items;
    private final List<Consumer<Container>> listeners = new ArrayList<>();

    public SimpleContainer(int size) {
        this.items = new ItemStack[size];
        Arrays.fill(this.items, ItemStack.EMPTY);
    }
    public void addListener(Consumer<Container> listener) {
        listeners.add(listener);
    }
    public int getContainerSize() {
        return items.length;
    }
    public ItemStack getItem(int slot) {
        return slot >= 0 && slot < items.length ? items[slot] : ItemStack.EMPTY;
    }
    /**
     * Stored as given; the game also caps the stack at the container's maximum stack size.
     */
    public void setItem(int slot, ItemStack stack) {
        items[slot] = stack;
        setChanged();
    }
    public ItemStack removeItem(int slot, int count) {
        // An out-of-range slot throws here, where the game returns an empty stack.
        ItemStack stack = items[slot];
        if (stack.isEmpty() || count <= 0) return ItemStack.EMPTY;
        ItemStack taken = stack.split(count);
        if (stack.isEmpty()) items[slot] = ItemStack.EMPTY;
        setChanged();
        return taken;
    }
    public ItemStack removeItemNoUpdate(int slot) {
        ItemStack stack = items[slot];
        items[slot] = ItemStack.EMPTY;
        return stack;
    }
    public void setChanged() {
        for (Consumer<Container> listener : List.copyOf(listeners)) listener.accept(this);
    }
    public void clearContent() {
        Arrays.fill(items, ItemStack.EMPTY);
        setChanged();
    }
}
