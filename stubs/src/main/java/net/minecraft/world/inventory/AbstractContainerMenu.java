// Stand-in for the host (Minecraft / Fabric).
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.SlotAccess;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import java.util.*;

public abstract class AbstractContainerMenu {
    private final MenuType<?> menuType;
    public final int containerId;
    public final List<Slot> slots = new ArrayList<>();
    private final List<ItemStack> lastSlots = new ArrayList<>();
    private final List<DataSlot> dataSlots = new ArrayList<>();
    private ItemStack carried = ItemStack.EMPTY;

    public AbstractContainerMenu(MenuType<?> menuType, int containerId) {
        this.menuType = menuType;
        this.containerId = containerId;
    }
    public MenuType<?> getType() {
        return menuType;
    }
    protected static void checkContainerSize(Container container, int size) {
        if (container.getContainerSize() < size) {
            throw new IllegalArgumentException("Container size " + container.getContainerSize() + " is smaller than expected " + size);
        }
    }
    protected Slot addSlot(Slot slot) {
        slot.index = slots.size();
        slots.add(slot);
        lastSlots.add(ItemStack.EMPTY);
        return slot;
    }
    protected DataSlot addDataSlot(DataSlot dataSlot) {
        dataSlots.add(dataSlot);
        return dataSlot;
    }
    public Slot getSlot(int index) {
        return slots.get(index);
    }
    public ItemStack getCarried() {
        return carried;
    }
    public void setCarried(ItemStack stack) {
        carried = stack;
    }
    /**
     * Only copies each slot's stack into lastSlots; unlike Minecraft, it sends nothing to
     * listeners or the client and never looks at the data slots.
     */
    public void broadcastChanges() {
        for (int i = 0; i < slots.size(); i++) {
            lastSlots.set(i, slots.get(i).getItem().copy());
        }
    }
    public void slotsChanged(Container container) {
        broadcastChanges();
    }
    /**
     * Only PICKUP and QUICK_MOVE are handled, and any index outside the slot list is ignored;
     * Minecraft also handles swap, clone, throw, drag and pick-up-all clicks, and drops the
     * carried stack on a click outside the window.
     */
    public void clicked(int slotIndex, int button, ClickType clickType, Player player) {
        if (slotIndex < 0 || slotIndex >= slots.size()) return;
        Slot slot = slots.get(slotIndex);
        if (clickType == ClickType.QUICK_MOVE) {
            if (!slot.mayPickup(player)) return;
            ItemStack moved = quickMoveStack(player, slotIndex);
            while (!moved.isEmpty() && slot.getItem().getItem() == moved.getItem()) {
                moved = quickMoveStack(player, slotIndex);
            }
            return;
        }
        ClickAction action = button == 0 ? ClickAction.PRIMARY : ClickAction.SECONDARY;
        ItemStack slotItem = slot.getItem();
        ItemStack held = getCarried();
        if (!tryItemClickBehaviourOverride(player, action, slot, slotItem, held)) {
            if (slotItem.isEmpty()) {
                if (!held.isEmpty()) {
                    setCarried(slot.safeInsert(held, action == ClickAction.PRIMARY ? held.getCount() : 1));
                }
            } else if (slot.mayPickup(player)) {
                if (held.isEmpty()) {
                    int count = action == ClickAction.PRIMARY ? slotItem.getCount() : (slotItem.getCount() + 1) / 2;
                    setCarried(slot.safeTake(count, Integer.MAX_VALUE, player));
                } else if (slot.mayPlace(held)) {
                    if (ItemStack.isSameItemSameComponents(slotItem, held)) {
                        setCarried(slot.safeInsert(held, action == ClickAction.PRIMARY ? held.getCount() : 1));
                    } else if (held.getCount() <= slot.getMaxStackSize(held)) {
                        setCarried(slotItem);
                        slot.setByPlayer(held);
                    }
                } else if (ItemStack.isSameItemSameComponents(slotItem, held)) {
                    ItemStack taken = slot.safeTake(slotItem.getCount(), held.getMaxStackSize() - held.getCount(), player);
                    held.grow(taken.getCount());
                }
            }
            slot.setChanged();
        }
    }
    private boolean tryItemClickBehaviourOverride(Player player, ClickAction action, Slot slot, ItemStack slotItem, ItemStack held) {
        if (!held.isEmpty() && held.getItem().overrideStackedOnOther(held, slot, action, player)) return true;
        return !slotItem.isEmpty() && slotItem.getItem().overrideOtherStackedOnMe(slotItem, held, slot, action, player, createCarriedSlotAccess());
    }
    private SlotAccess createCarriedSlotAccess() {
        return new SlotAccess() {
            public ItemStack get() {
                return getCarried();
            }
            public boolean set(ItemStack stack) {
                setCarried(stack);
                return true;
            }
        };
    }
    protected boolean moveItemStackTo(ItemStack stack, int start, int end, boolean reverse) {
        boolean moved = false;
        if (stack.getMaxStackSize() > 1) {
            for (int i = reverse ? end - 1 : start; !stack.isEmpty() && (reverse ? i >= start : i < end); i += reverse ? -1 : 1) {
                Slot slot = slots.get(i);
                ItemStack target = slot.getItem();
                if (!target.isEmpty() && ItemStack.isSameItemSameComponents(stack, target)) {
                    int room = slot.getMaxStackSize(target) - target.getCount();
                    int count = Math.min(room, stack.getCount());
                    if (count > 0) {
                        stack.shrink(count);
                        target.grow(count);
                        slot.setChanged();
                        moved = true;
                    }
                }
            }
        }
        if (!stack.isEmpty()) {
            for (int i = reverse ? end - 1 : start; reverse ? i >= start : i < end; i += reverse ? -1 : 1) {
                Slot slot = slots.get(i);
                if (slot.getItem().isEmpty() && slot.mayPlace(stack)) {
                    slot.setByPlayer(stack.split(Math.min(stack.getCount(), slot.getMaxStackSize(stack))));
                    slot.setChanged();
                    moved = true;
                    break;
                }
            }
        }
        return moved;
    }
    public abstract ItemStack quickMoveStack(Player player, int index);
    public abstract boolean stillValid(Player player);
    /**
     * The carried stack always goes back into the inventory on the server; Minecraft drops it
     * instead when the player has been removed or has disconnected.
     */
    public void removed(Player player) {
        if (!player.level().isClientSide() && !carried.isEmpty()) {
            player.getInventory().placeItemBackInInventory(carried);
            carried = ItemStack.EMPTY;
        }
    }
}
