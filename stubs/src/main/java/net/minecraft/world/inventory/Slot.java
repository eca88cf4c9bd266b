// Stand-in for the host (Minecraft / Fabric).
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class Slot {
    public final Container container;
    private final int slot;
    public int index;
    public final int x;
    public final int y;

    public Slot(Container container, int slot, int x, int y) {
        this.container = container;
        this.slot = slot;
        this.x = x;
        this.y = y;
    }
    public int getContainerSlot() {
        return slot;
    }
    public boolean mayPlace(ItemStack stack) {
        return true;
    }
    public boolean mayPickup(Player player) {
        return true;
    }
    public boolean isActive() {
        return true;
    }
    public void onTake(Player player, ItemStack stack) {
        setChanged();
    }
    public void setChanged() {
        container.setChanged();
    }
    public ItemStack getItem() {
        return container.getItem(slot);
    }
    public boolean hasItem() {
        return !getItem().isEmpty();
    }
    public void set(ItemStack stack) {
        container.setItem(slot, stack);
        setChanged();
    }
    public void setByPlayer(ItemStack stack) {
        set(stack);
    }
    public ItemStack remove(int count) {
        return container.removeItem(slot, count);
    }
    public int getMaxStackSize() {
        return container.getMaxStackSize();
    }
    public int getMaxStackSize(ItemStack stack) {
        return Math.min(getMaxStackSize(), stack.getMaxStackSize());
    }
    public ItemStack safeInsert(ItemStack stack) {
        return safeInsert(stack, stack.getCount());
    }
    public ItemStack safeInsert(ItemStack stack, int count) {
        if (stack.isEmpty() || !mayPlace(stack)) return stack;
        ItemStack current = getItem();
        int moved = Math.min(Math.min(count, stack.getCount()), getMaxStackSize(stack) - current.getCount());
        if (moved <= 0) return stack;
        if (current.isEmpty()) {
            set(stack.split(moved));
        } else if (ItemStack.isSameItemSameComponents(current, stack)) {
            stack.shrink(moved);
            current.grow(moved);
            set(current);
        }
        return stack;
    }
    /** Takes up to limit items and calls onTake; a slot that takes no placing (a result) is only taken whole. */
    public ItemStack safeTake(int count, int limit, Player player) {
        if (!mayPickup(player) || !mayPlace(getItem()) && limit < getItem().getCount()) return ItemStack.EMPTY;
        ItemStack taken = remove(Math.min(count, limit));
        if (!taken.isEmpty()) onTake(player, taken);
        return taken;
    }
}
