// Stand-in for the host (Minecraft / Fabric).
package net.minecraft.world.entity.player;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

/** Slots 0-35 main (0-8 hotbar), 36-39 armor, 40 offhand. */
public class Inventory implements Container {
    public static final int INVENTORY_SIZE = 36;
    public static final int SLOT_OFFHAND = 40;
    public final Player player;
    private final ItemStack[] items = new ItemStack[41];
    private int selected;

    public Inventory(Player player) {
        this.player = player;
        java.util.Arrays.fill(items, ItemStack.EMPTY);
    }
    public int getSelectedSlot() {
        return selected;
    }
    public void setSelectedSlot(int slot) {
        this.selected = slot;
    }
    public ItemStack getSelectedItem() {
        return items[selected];
    }
    public int getContainerSize() {
        return items.length;
    }
    public ItemStack getItem(int slot) {
        return items[slot];
    }
    public void setItem(int slot, ItemStack stack) {
        items[slot] = stack;
    }
    public void setChanged() {
    }
    /** Empties the slot holding exactly this stack. */
    public void removeItem(ItemStack stack) {
        for (int i = 0; i < items.length; i++) {
            if (items[i] == stack) {
                items[i] = ItemStack.EMPTY;
                return;
            }
        }
    }
    public boolean contains(ItemStack stack) {
        for (ItemStack item : items) {
            if (!item.isEmpty() && ItemStack.isSameItemSameComponents(item, stack)) {
                return true;
            }
        }
        return false;
    }
    /** Merges into matching stacks (selected, offhand, then main), then fills empty main slots; the stack shrinks by what fit. */
    public boolean add(ItemStack stack) {
        if (stack.isEmpty()) {
            return false;
        }
        int before = stack.getCount();
        for (int n = -2; n < INVENTORY_SIZE && !stack.isEmpty(); n++) {
            ItemStack slot = items[n == -2 ? selected : n == -1 ? SLOT_OFFHAND : n];
            if (!slot.isEmpty() && ItemStack.isSameItemSameComponents(slot, stack)) {
                int moved = Math.min(stack.getCount(), getMaxStackSize(slot) - slot.getCount());
                if (moved > 0) {
                    slot.grow(moved);
                    stack.shrink(moved);
                }
            }
        }
        for (int i = 0; i < INVENTORY_SIZE && !stack.isEmpty(); i++) {
            if (items[i].isEmpty()) {
                items[i] = stack.split(getMaxStackSize(stack));
            }
        }
        return stack.getCount() < before;
    }
    /** Adds the stack; what does not fit stays in it (this stand-in has no item entities to drop). */
    public void placeItemBackInInventory(ItemStack stack) {
        add(stack);
    }
}
