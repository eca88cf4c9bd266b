// Stand-in for the host (Minecraft / Fabric).
package net.minecraft.world.inventory;

import net.minecraft.core.Holder;
import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.ItemEnchantments;
import it.unimi.dsi.fastutil.objects.Object2IntMap;

/** Slots: 0 base, 1 addition, 2 result, 3-38 player inventory. Renaming and repairs are not modelled. */
public class AnvilMenu extends AbstractContainerMenu {
    private final SimpleContainer inputSlots = new SimpleContainer(2);
    private final SimpleContainer resultSlots = new SimpleContainer(1);
    private final DataSlot cost = DataSlot.standalone();
    private int repairItemCountCost;
    private boolean onlyRenaming;

    public AnvilMenu(int containerId, Inventory inventory) {
        super(null, containerId);
        addDataSlot(cost);
        addSlot(new Slot(inputSlots, 0, 27, 47));
        addSlot(new Slot(inputSlots, 1, 76, 47));
        addSlot(new Slot(resultSlots, 0, 134, 47) {
            public boolean mayPlace(ItemStack stack) {
                return false;
            }
            public boolean mayPickup(Player player) {
                // Needs only a positive cost; Minecraft also requires enough experience levels
                // outside creative mode and takes them when the result is picked up.
                return cost.get() > 0;
            }
            public void onTake(Player player, ItemStack stack) {
                AnvilMenu.this.onTake(player, stack);
            }
        });
        for (int i = 9; i < 36; i++) addSlot(new Slot(inventory, i, 8 + i % 9 * 18, 84 + (i / 9 - 1) * 18));
        for (int i = 0; i < 9; i++) addSlot(new Slot(inventory, i, 8 + i * 18, 142));
        inputSlots.addListener(this::slotsChanged);
    }
    public int getCost() {
        return cost.get();
    }
    public void slotsChanged(Container container) {
        super.slotsChanged(container);
        if (container == inputSlots) createResult();
    }
    /** Same-item merge: the result is the base with the addition's enchantments added (higher level wins). */
    public void createResult() {
        // Minecraft raises a level by one when both stacks hold it equally, skips incompatible
        // enchantments, caps levels at their maximum, adds a prior-work penalty to the cost and
        // accepts enchanted books as additions; none of that happens here.
        ItemStack base = inputSlots.getItem(0);
        ItemStack addition = inputSlots.getItem(1);
        ItemStack result = ItemStack.EMPTY;
        int price = 0;
        onlyRenaming = false;
        repairItemCountCost = 0;
        if (!base.isEmpty() && !addition.isEmpty() && addition.getItem() == base.getItem()) {
            ItemEnchantments added = addition.getEnchantments();
            if (!added.entrySet().isEmpty()) {
                result = base.copyWithCount(1);
                for (Object2IntMap.Entry<Holder<Enchantment>> entry : added.entrySet()) {
                    price += entry.getIntValue();
                }
                EnchantmentHelper.updateEnchantments(result, enchantments -> {
                    for (Object2IntMap.Entry<Holder<Enchantment>> entry : added.entrySet()) {
                        enchantments.set(entry.getKey(), Math.max(enchantments.getLevel(entry.getKey()), entry.getIntValue()));
                    }
                });
            }
        }
        resultSlots.setItem(0, result);
        cost.set(result.isEmpty() ? 0 : Math.max(1, price));
        broadcastChanges();
    }
    private void onTake(Player player, ItemStack stack) {
        inputSlots.removeItemNoUpdate(0);
        if (repairItemCountCost > 0) {
            inputSlots.removeItem(1, repairItemCountCost);
        } else {
            inputSlots.removeItemNoUpdate(1);
        }
        cost.set(0);
        inputSlots.setChanged();
    }
    public ItemStack quickMoveStack(Player player, int index) {
        Slot slot = slots.get(index);
        if (!slot.hasItem()) return ItemStack.EMPTY;
        ItemStack stack = slot.getItem();
        ItemStack result = stack.copy();
        if (!(index < 3 ? moveItemStackTo(stack, 3, 39, true) : moveItemStackTo(stack, 0, 2, false))) return ItemStack.EMPTY;
        if (index == 2) slot.onTake(player, stack);
        if (stack.isEmpty()) slot.setByPlayer(ItemStack.EMPTY);
        else slot.setChanged();
        return result;
    }
    public boolean stillValid(Player player) {
        // Always true; Minecraft closes the menu once the anvil block is gone or the player is too
        // far away.
        return true;
    }
    public void removed(Player player) {
        super.removed(player);
        if (player.level().isClientSide()) return;
        for (int i = 0; i < 2; i++) player.getInventory().placeItemBackInInventory(inputSlots.removeItemNoUpdate(i));
    }
}
