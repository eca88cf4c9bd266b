/*
 * Implements a container item with a fixed entry limit that runs in a general mode or an
 * arrows-only quiver mode. It keeps its contents in the container data component and its selected
 * entry as an integer in custom data. Inventory clicks go through the two stacked-on overrides,
 * which use insert, removeSelected and restore. All of these go through read, which prefers the
 * older custom-data list, and write, which rewrites the component, clamps the selection and drops
 * the older list. Static helpers search the hands, then the main inventory slots, for an
 * arrows-only instance to supply, consume or absorb arrows, and copy the changed stack back into
 * its inventory slot afterwards.
 */
package com.renreno.item;

import com.renreno.item.tooltip.BackpackTooltip;
import com.renreno.item.tooltip.QuiverTooltip;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.function.Consumer;

import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.SlotAccess;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ClickAction;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.inventory.tooltip.TooltipComponent;
import net.minecraft.world.item.ArrowItem;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.BundleItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.item.component.ItemContainerContents;
import net.minecraft.world.item.component.TooltipDisplay;
import net.minecraft.world.level.block.ShulkerBoxBlock;

/**
 * The limit counts distinct entries, not items: insert tops up a matching entry first and opens a
 * new entry only while the list is shorter than slotLimit.
 */
public final class LimitedBundleItem extends Item {
    /**
     * Key of the older entry list in custom data; read prefers it when it is non-empty, and write
     * removes it, so the first write moves a stack over to the container component.
     */
    private static final String LEGACY_CONTENTS = "thearcheryupdate.storage";
    /**
     * Custom-data key holding the selected entry index; when it is absent, selectedIndex falls
     * back to the last entry.
     */
    private static final String SELECTED_SLOT = "thearcheryupdate.selected_slot";
    /**
     * Stamped into custom data on every write, next to the selection.
     */
    private static final String STORAGE_VERSION = "thearcheryupdate.storage_version";
    private static final int CURRENT_STORAGE_VERSION = 2;

    private static final int BUNDLE_BAR_COLOR = 0xFF7087FF;
    private static final int BUNDLE_FULL_BAR_COLOR = 0xFFFF5454;
    /**
     * Hotbar plus main grid, indexes 0 to 35; the loops scan only these, and the offhand is
     * reached through Inventory.SLOT_OFFHAND.
     */
    private static final int PLAYER_MAIN_INVENTORY_SLOTS = 36;

    /**
     * Maximum number of entries; with zero or below, getCapacityFillRatio reports 0 and insert
     * never opens a new entry.
     */
    private final int slotLimit;
    /**
     * True gives quiver behaviour: only ArrowItem stacks are accepted, the quiver tooltip is used,
     * and the static arrow helpers consider this instance.
     */
    private final boolean arrowsOnly;

    public LimitedBundleItem(Properties properties, int slotLimit, boolean arrowsOnly) {
        super(properties);
        this.slotLimit = slotLimit;
        this.arrowsOnly = arrowsOnly;
    }

    /**
     * Returning false keeps this item from being placed inside other container items.
     */
    @Override
    public boolean canFitInsideContainerItems() {
        return false;
    }

    public boolean isArrowsOnly() {
        return this.arrowsOnly;
    }

    /**
     * Returns the inventory index of an arrows-only instance in the main hand, else the offhand
     * index, else -1; the main hand wins when both hold one.
     */
    public static int heldQuiverInventorySlot(Player player) {
        int mainHandSlot = player.getInventory().getSelectedSlot();
        if (isArrowQuiver(player.getInventory().getItem(mainHandSlot))) {
            return mainHandSlot;
        }

        return isArrowQuiver(player.getInventory().getItem(Inventory.SLOT_OFFHAND)) ? Inventory.SLOT_OFFHAND : -1;
    }

    @Override
    public boolean isBarVisible(ItemStack storage) {
        return this.getCapacityFillRatio(storage) > 0.0F;
    }

    @Override
    public int getBarWidth(ItemStack storage) {
        float fillRatio = this.getCapacityFillRatio(storage);
        // Maps the ratio to a width from 1 to 13 once anything is stored: ratio 0.5 gives 1 +
        // floor(6) = 7, ratio 1.0 gives 13, and any tiny positive ratio still shows 1.
        return fillRatio <= 0.0F ? 0 : Math.min(1 + Mth.floor(fillRatio * 12.0F), 13);
    }

    @Override
    public int getBarColor(ItemStack storage) {
        return this.getCapacityFillRatio(storage) >= 1.0F ? BUNDLE_FULL_BAR_COLOR : BUNDLE_BAR_COLOR;
    }

    /**
     * Each non-empty entry counts as its count over its max stack size, capped at 1, and the sum
     * is divided by slotLimit and clamped. Example: limit 4 holding 32 of 64 arrows and 16 of 16
     * pearls gives (0.5 + 1) / 4 = 0.375.
     */
    public float getCapacityFillRatio(ItemStack storage) {
        if (this.slotLimit <= 0) {
            return 0.0F;
        }

        float usedCapacity = 0.0F;
        for (ItemStack stored : read(storage)) {
            if (!stored.isEmpty()) {
                usedCapacity += Math.min(1.0F, (float) stored.getCount() / Math.max(1, stored.getMaxStackSize()));
            }
        }

        return Mth.clamp(usedCapacity / this.slotLimit, 0.0F, 1.0F);
    }

    @Override
    public boolean overrideStackedOnOther(ItemStack storage, Slot slot, ClickAction action, Player player) {
        // A bundle-family stack in the slot makes the click return true with nothing moved, so
        // containers are never nested this way.
        if (!slot.getItem().isEmpty() && isPortableStorageFamily(slot.getItem())) {
            return true;
        }

        if (action == ClickAction.PRIMARY && !slot.getItem().isEmpty()) {
            // Counts on a copy what fits, then takes that through the slot, so a result slot
            // uses up its ingredients (or refuses a partial take) before the items go in.
            int moved = this.insert(storage.copy(), slot.getItem());
            ItemStack taken = moved > 0 ? slot.safeTake(moved, moved, player) : ItemStack.EMPTY;
            if (!taken.isEmpty()) {
                // The real insert repeats the same match on the same list that the copy started
                // from, so the taken items land where the trial counted them.
                this.insert(storage, taken);
                slot.setChanged();
                playBundleInsertSound(player);
                return true;
            }

            // Nothing moved: the click is consumed only when the entry list is full, and the fail
            // sound plays only for items this instance accepts; otherwise normal slot handling
            // runs.
            boolean full = this.isAtSlotLimit(storage);
            if (full && canStore(slot.getItem())) {
                playBundleInsertFailSound(player);
            }
            return full;
        }

        // Right click on an empty slot places the whole selected entry there, but only if the slot
        // accepts it and can hold its full count.
        if (action == ClickAction.SECONDARY && slot.getItem().isEmpty()) {
            ItemStack selected = this.peekSelected(storage);
            if (!selected.isEmpty()
                    && slot.mayPlace(selected)
                    && selected.getCount() <= slot.getMaxStackSize(selected)) {
                Removal removal = this.removeSelected(storage);
                if (removal == null) {
                    return false;
                }

                int removedCount = removal.stack().getCount();
                // Whatever the slot rejects goes back to the index it came from and is selected
                // again; the remove sound plays only if at least one item actually left.
                ItemStack remainder = slot.safeInsert(removal.stack());
                if (!remainder.isEmpty()) {
                    restore(storage, remainder, removal.index());
                }
                slot.setChanged();
                if (remainder.getCount() < removedCount) {
                    playBundleRemoveSound(player);
                }
                return true;
            }

            return false;
        }

        return false;
    }

    @Override
    public boolean overrideOtherStackedOnMe(
            ItemStack storage,
            ItemStack incoming,
            Slot slot,
            ClickAction action,
            Player player,
            SlotAccess access) {
        // Same rule as the slot case: a carried bundle-family stack swallows the click.
        if (!incoming.isEmpty() && isPortableStorageFamily(incoming)) {
            return true;
        }

        if (action == ClickAction.PRIMARY && !incoming.isEmpty()) {
            // Inserts straight into the real storage and shrinks the carried stack by the amount
            // moved; one entry is filled per click, so 70 arrows into an empty quiver moves 64 and
            // leaves 6 on the cursor.
            int moved = this.insert(storage, incoming);
            if (moved > 0) {
                incoming.shrink(moved);
                playBundleInsertSound(player);
                return true;
            }

            boolean full = this.isAtSlotLimit(storage);
            if (full && canStore(incoming)) {
                playBundleInsertFailSound(player);
            }
            return full;
        }

        // Right click with an empty cursor lifts the whole selected entry onto it; if the cursor
        // access refuses it, the entry is restored at its old index.
        if (action == ClickAction.SECONDARY && incoming.isEmpty()) {
            Removal removal = this.removeSelected(storage);
            if (removal == null) {
                return false;
            }

            if (!access.set(removal.stack())) {
                restore(storage, removal.stack(), removal.index());
            } else {
                playBundleRemoveSound(player);
            }
            return true;
        }

        return false;
    }

    /**
     * Returns how many items of incoming would go in, leaving incoming itself unchanged for the
     * caller to shrink. The first same-item, same-components entry below its max is topped up and
     * selected; otherwise a new last entry is added and selected if room remains. Example: [arrow
     * 60/64] plus 10 arrows moves 4 and returns 4.
     */
    private int insert(ItemStack storage, ItemStack incoming) {
        if (!canStore(incoming)) {
            return 0;
        }

        List<ItemStack> stacks = read(storage);
        for (int index = 0; index < stacks.size(); index++) {
            ItemStack saved = stacks.get(index);
            if (ItemStack.isSameItemSameComponents(saved, incoming)
                    && saved.getCount() < saved.getMaxStackSize()) {
                int moved = Math.min(incoming.getCount(), saved.getMaxStackSize() - saved.getCount());
                saved.grow(moved);
                write(storage, stacks, index);
                return moved;
            }
        }

        if (stacks.size() >= this.slotLimit) {
            return 0;
        }

        int moved = Math.min(incoming.getCount(), incoming.getMaxStackSize());
        int newIndex = stacks.size();
        stacks.add(incoming.copyWithCount(moved));
        write(storage, stacks, newIndex);
        return moved;
    }

    /**
     * Covers both this item and vanilla bundles; the click overrides consume clicks involving
     * either.
     */
    private static boolean isPortableStorageFamily(ItemStack stack) {
        return stack.getItem() instanceof LimitedBundleItem || stack.getItem() instanceof BundleItem;
    }

    /**
     * Full means the entry count reached the limit, even if some entries still have room in their
     * stacks.
     */
    private boolean isAtSlotLimit(ItemStack storage) {
        return read(storage).size() >= this.slotLimit;
    }

    /**
     * Moves the selection one entry forward for a positive direction or back for a negative one,
     * wrapping at the ends and ignoring magnitude. Example: 3 entries, selected 0, direction -5
     * gives floorMod(-1, 3) = 2. Returns false for direction zero or fewer than two entries, and
     * writes only to the given stack.
     */
    public boolean cycleSelection(ItemStack storage, int direction) {
        if (direction == 0) {
            return false;
        }

        List<ItemStack> stacks = read(storage);
        if (stacks.size() <= 1) {
            return false;
        }

        int current = selectedIndex(storage, stacks.size());
        int step = direction > 0 ? 1 : -1;
        int next = Math.floorMod(current + step, stacks.size());
        if (next == current) {
            return false;
        }

        write(storage, stacks, next);
        return true;
    }

    /**
     * Takes the selected entry of the first arrows-only instance in priority order (main hand,
     * offhand, other main slots), or EMPTY when none has a selected entry.
     */
    public static ItemStack selectedQuiverArrow(Player player) {
        QuiverAmmoSource source = resolveSelectedQuiverAmmoSource(player);
        if (source == null) {
            return ItemStack.EMPTY;
        }

        return source.projectileToken();
    }

    /**
     * findPriorityQuiver already requires a non-empty selected entry, so these checks cover the
     * freshly read list; the source records the inventory slot, the entry index and the stored
     * stack.
     */
    public static QuiverAmmoSource resolveSelectedQuiverAmmoSource(Player player) {
        QuiverLocation location = findPriorityQuiver(player);
        if (location == null) {
            return null;
        }

        List<ItemStack> stacks = read(location.stack());
        int selected = selectedIndex(location.stack(), stacks.size());
        if (selected < 0 || selected >= stacks.size() || stacks.get(selected).isEmpty()) {
            return null;
        }

        return new QuiverAmmoSource(location.inventorySlot(), selected, stacks.get(selected));
    }

    public static ItemStack selectedQuiverNormalArrow(Player player) {
        ItemStack selected = selectedQuiverArrow(player);
        // Passes on only plain vanilla arrows; other ArrowItem kinds yield EMPTY.
        return selected.is(Items.ARROW) ? selected : ItemStack.EMPTY;
    }

    /**
     * A single-count copy of the first plain arrow found in the main-slot quiver search, or EMPTY.
     */
    public static ItemStack tetherCompatibleQuiverArrow(Player player) {
        TetherArrowLocation location = findTetherCompatibleQuiverArrow(player, ItemStack.EMPTY);
        return location == null ? ItemStack.EMPTY : location.arrow().copyWithCount(1);
    }

    public static boolean hasTetherCompatibleQuiverArrow(Player player, ItemStack expected) {
        return findTetherCompatibleQuiverArrow(player, expected) != null;
    }

    /**
     * Removes one plain arrow from the entry the tether search finds, after rechecking it against
     * expected. An empty expected lets the search match but fails the recheck, so nothing is
     * consumed.
     */
    public static ItemStack consumeTetherCompatibleQuiverArrow(Player player, ItemStack expected) {
        TetherArrowLocation location = findTetherCompatibleQuiverArrow(player, expected);
        if (location == null) {
            return ItemStack.EMPTY;
        }

        List<ItemStack> stacks = read(location.stack());
        if (location.logicalSlot() < 0 || location.logicalSlot() >= stacks.size()) {
            return ItemStack.EMPTY;
        }

        ItemStack storedArrow = stacks.get(location.logicalSlot());
        if (!storedArrow.is(Items.ARROW) || !ItemStack.isSameItemSameComponents(storedArrow, expected)) {
            return ItemStack.EMPTY;
        }

        int selectedBefore = selectedIndex(location.stack(), stacks.size());
        ItemStack used = storedArrow.split(1);
        int selectedAfter = selectedBefore;

        // An emptied entry is removed, and the selection is shifted to stay on the same remaining
        // entry. Example: [A,B,C] selected 2, emptying index 0, leaves [B,C] selected 1, still C.
        if (storedArrow.isEmpty()) {
            stacks.remove(location.logicalSlot());
            if (stacks.isEmpty()) {
                selectedAfter = -1;
            } else if (location.logicalSlot() == selectedBefore) {
                // The removed entry was the selected one: keep the same index, wrapping to 0 if it
                // was the last.
                selectedAfter = selectedBefore % stacks.size();
            } else if (location.logicalSlot() < selectedBefore) {
                selectedAfter = selectedBefore - 1;
            }
        }

        write(location.stack(), stacks, selectedAfter);
        persistInventoryStorage(player, location.inventorySlot(), location.stack());
        return used;
    }

    /**
     * The priority search with expected already guarantees a matching selected entry, so one item
     * is split off it. An emptied entry is removed, and the selection keeps its index or wraps:
     * [A,B] selected 1, with B emptied, leaves [A] selected 0.
     */
    public static ItemStack consumeSelectedQuiverArrow(Player player, ItemStack expected) {
        QuiverLocation location = findPriorityQuiver(player, expected);
        if (location == null) {
            return ItemStack.EMPTY;
        }

        List<ItemStack> stacks = read(location.stack());
        int selected = selectedIndex(location.stack(), stacks.size());
        if (selected < 0 || !ItemStack.isSameItemSameComponents(stacks.get(selected), expected)) {
            return ItemStack.EMPTY;
        }

        ItemStack used = stacks.get(selected).split(1);
        int nextSelected = selected;
        if (stacks.get(selected).isEmpty()) {
            stacks.remove(selected);
            nextSelected = stacks.isEmpty() ? -1 : selected % stacks.size();
        }

        write(location.stack(), stacks, nextSelected);
        persistInventoryStorage(player, location.inventorySlot(), location.stack());
        return used;
    }

    /**
     * True exactly when consumeSelectedQuiverArrow with the same arguments would find a quiver.
     */
    public static boolean hasSelectedQuiverArrow(Player player, ItemStack expected) {
        return findPriorityQuiver(player, expected) != null;
    }

    /**
     * Consumes from the exact entry a source names, after checking that the slot is a main or
     * offhand index, still holds an arrows-only instance, and that the entry still matches. Any
     * mismatch returns EMPTY with no change; the selection shifts as in
     * consumeTetherCompatibleQuiverArrow.
     */
    static ItemStack consumeQuiverAmmoSource(Player player, QuiverAmmoSource source) {
        int inventorySlot = source.inventorySlot();
        if (!isSupportedQuiverInventorySlot(inventorySlot)) {
            return ItemStack.EMPTY;
        }

        ItemStack storageStack = player.getInventory().getItem(inventorySlot);
        if (!(storageStack.getItem() instanceof LimitedBundleItem storage) || !storage.arrowsOnly) {
            return ItemStack.EMPTY;
        }

        List<ItemStack> stacks = read(storageStack);
        int logicalSlot = source.logicalSlot();
        if (logicalSlot < 0 || logicalSlot >= stacks.size()) {
            return ItemStack.EMPTY;
        }

        ItemStack stored = stacks.get(logicalSlot);
        if (stored.isEmpty() || !ItemStack.isSameItemSameComponents(stored, source.expectedStackForValidation())) {
            return ItemStack.EMPTY;
        }

        int selectedBefore = selectedIndex(storageStack, stacks.size());
        ItemStack used = stored.split(1);
        int selectedAfter = selectedBefore;
        if (stored.isEmpty()) {
            stacks.remove(logicalSlot);
            if (stacks.isEmpty()) {
                selectedAfter = -1;
            } else if (logicalSlot == selectedBefore) {
                selectedAfter = selectedBefore % stacks.size();
            } else if (logicalSlot < selectedBefore) {
                selectedAfter = selectedBefore - 1;
            }
        }

        write(storageStack, stacks, selectedAfter);
        persistInventoryStorage(player, inventorySlot, storageStack);
        return used;
    }

    /**
     * Spreads an arrow stack over arrows-only instances: main hand, offhand, then main slots 0 to
     * 35, skipping the main hand. incoming shrinks in place and the absorbed amount is returned;
     * each slot gets one insert, so 100 arrows with one empty quiver stores 64.
     */
    public static int insertArrowIntoPriorityQuivers(Player player, ItemStack incoming) {
        if (incoming.isEmpty() || !(incoming.getItem() instanceof ArrowItem)) {
            return 0;
        }

        int original = incoming.getCount();
        int mainHandSlot = player.getInventory().getSelectedSlot();
        absorbIntoQuiverAtSlot(player, mainHandSlot, incoming);
        absorbIntoQuiverAtSlot(player, Inventory.SLOT_OFFHAND, incoming);

        for (int index = 0; index < PLAYER_MAIN_INVENTORY_SLOTS && !incoming.isEmpty(); index++) {
            if (index != mainHandSlot) {
                absorbIntoQuiverAtSlot(player, index, incoming);
            }
        }

        return original - incoming.getCount();
    }

    /**
     * Does nothing once incoming is used up or if the slot holds no arrows-only instance; a
     * successful insert is copied back into the slot.
     */
    private static void absorbIntoQuiverAtSlot(Player player, int inventorySlot, ItemStack incoming) {
        if (incoming.isEmpty()) {
            return;
        }

        ItemStack candidate = player.getInventory().getItem(inventorySlot);
        if (!(candidate.getItem() instanceof LimitedBundleItem storage) || !storage.arrowsOnly) {
            return;
        }

        int moved = storage.insert(candidate, incoming);
        if (moved > 0) {
            incoming.shrink(moved);
            persistInventoryStorage(player, inventorySlot, candidate);
        }
    }

    /**
     * Returns the first arrows-only instance with a non-empty selected entry, checking the main
     * hand, then the offhand, then the other main slots; empty quivers are skipped.
     */
    private static QuiverLocation findPriorityQuiver(Player player) {
        int mainHandSlot = player.getInventory().getSelectedSlot();
        QuiverLocation mainHandQuiver = findQuiverAtSlot(player, mainHandSlot, ItemStack.EMPTY);
        if (mainHandQuiver != null) {
            return mainHandQuiver;
        }

        QuiverLocation offhandQuiver = findQuiverAtSlot(player, Inventory.SLOT_OFFHAND, ItemStack.EMPTY);
        if (offhandQuiver != null) {
            return offhandQuiver;
        }

        for (int index = 0; index < PLAYER_MAIN_INVENTORY_SLOTS; index++) {
            if (index != mainHandSlot) {
                QuiverLocation inventoryQuiver = findQuiverAtSlot(player, index, ItemStack.EMPTY);
                if (inventoryQuiver != null) {
                    return inventoryQuiver;
                }
            }
        }

        return null;
    }

    /**
     * Same order, but the selected entry must also match expected by item and components; an empty
     * expected accepts any entry.
     */
    private static QuiverLocation findPriorityQuiver(Player player, ItemStack expected) {
        int mainHandSlot = player.getInventory().getSelectedSlot();
        QuiverLocation mainHandQuiver = findQuiverAtSlot(player, mainHandSlot, expected);
        if (mainHandQuiver != null) {
            return mainHandQuiver;
        }

        QuiverLocation offhandQuiver = findQuiverAtSlot(player, Inventory.SLOT_OFFHAND, expected);
        if (offhandQuiver != null) {
            return offhandQuiver;
        }

        for (int index = 0; index < PLAYER_MAIN_INVENTORY_SLOTS; index++) {
            if (index != mainHandSlot) {
                QuiverLocation inventoryQuiver = findQuiverAtSlot(player, index, expected);
                if (inventoryQuiver != null) {
                    return inventoryQuiver;
                }
            }
        }

        return null;
    }

    private static QuiverLocation findQuiverAtSlot(Player player, int inventorySlot, ItemStack expected) {
        ItemStack candidate = player.getInventory().getItem(inventorySlot);
        if (!(candidate.getItem() instanceof LimitedBundleItem storage) || !storage.arrowsOnly) {
            return null;
        }

        // peekSelected returns a copy, so this comparison leaves the inventory stack untouched;
        // the location holds the live inventory stack.
        ItemStack selected = storage.peekSelected(candidate);
        if (selected.isEmpty() || (!expected.isEmpty() && !ItemStack.isSameItemSameComponents(selected, expected))) {
            return null;
        }

        return new QuiverLocation(inventorySlot, candidate, storage);
    }

    private static boolean isArrowQuiver(ItemStack stack) {
        return stack.getItem() instanceof LimitedBundleItem storage && storage.arrowsOnly;
    }

    /**
     * Accepts indexes 0 to 35 and the offhand index; every other index is rejected.
     */
    private static boolean isSupportedQuiverInventorySlot(int inventorySlot) {
        return inventorySlot >= 0 && (inventorySlot < PLAYER_MAIN_INVENTORY_SLOTS || inventorySlot == Inventory.SLOT_OFFHAND);
    }

    /**
     * Scans only main slots 0 to 35 in index order, not the offhand. Returns the first plain arrow
     * entry matching expected, or any plain arrow when expected is empty.
     */
    private static TetherArrowLocation findTetherCompatibleQuiverArrow(Player player, ItemStack expected) {
        for (int inventorySlot = 0; inventorySlot < PLAYER_MAIN_INVENTORY_SLOTS; inventorySlot++) {
            ItemStack candidate = player.getInventory().getItem(inventorySlot);
            if (!(candidate.getItem() instanceof LimitedBundleItem storage) || !storage.arrowsOnly) {
                continue;
            }

            List<ItemStack> contents = read(candidate);
            if (contents.isEmpty()) {
                continue;
            }

            // Search starts at the selected slot and wraps around.
            int selected = selectedIndex(candidate, contents.size());
            for (int offset = 0; offset < contents.size(); offset++) {
                int logicalSlot = Math.floorMod(selected + offset, contents.size());
                ItemStack stored = contents.get(logicalSlot);
                if (!stored.is(Items.ARROW)) {
                    continue;
                }

                if (expected.isEmpty() || ItemStack.isSameItemSameComponents(stored, expected)) {
                    return new TetherArrowLocation(inventorySlot, candidate, storage, logicalSlot, stored);
                }
            }
        }

        return null;
    }

    /**
     * Writes a copy of the updated stack back into the slot and marks the inventory changed.
     */
    private static void persistInventoryStorage(Player player, int inventorySlot, ItemStack updatedStorage) {
        player.getInventory().setItem(inventorySlot, updatedStorage.copy());
        player.getInventory().setChanged();
    }

    /**
     * Empty stacks are refused. General mode refuses containers: this item, bundles, shulker boxes
     * and anything carrying bundle or container contents, but ender chests are let through before
     * those checks.
     */
    private boolean canStore(ItemStack incoming) {
        if (incoming.isEmpty()) {
            return false;
        }

        if (this.arrowsOnly) {
            return incoming.getItem() instanceof ArrowItem;
        }

        if (incoming.getItem() instanceof LimitedBundleItem) {
            return false;
        }

        if (incoming.is(Items.ENDER_CHEST)) {
            return true;
        }

        if (incoming.getItem() instanceof BundleItem) {
            return false;
        }

        if (incoming.getItem() instanceof BlockItem blockItem && blockItem.getBlock() instanceof ShulkerBoxBlock) {
            return false;
        }

        return !incoming.has(DataComponents.BUNDLE_CONTENTS) && !incoming.has(DataComponents.CONTAINER);
    }

    /**
     * Left empty so that no text lines are added; the contents are shown through getTooltipImage.
     */
    @Override
    public void appendHoverText(ItemStack stack,
            TooltipContext context,
            TooltipDisplay display,
            Consumer<Component> lines,
            TooltipFlag flag) {
    }

    /**
     * Picks the quiver or the general tooltip by mode and passes the entries, the selected index
     * (-1 when empty) and the fill ratio.
     */
    @Override
    public Optional<TooltipComponent> getTooltipImage(ItemStack stack) {
        List<ItemStack> contents = read(stack);
        int selected = selectedIndex(stack, contents.size());
        return Optional.of(this.arrowsOnly
                ? new QuiverTooltip(contents, selected, getCapacityFillRatio(stack))
                : new BackpackTooltip(contents, selected, getCapacityFillRatio(stack)));
    }

    /**
     * Returns a copy of the selected entry, or EMPTY when nothing is stored.
     */
    private ItemStack peekSelected(ItemStack storage) {
        List<ItemStack> stacks = read(storage);
        if (stacks.isEmpty()) {
            return ItemStack.EMPTY;
        }

        int selected = selectedIndex(storage, stacks.size());
        return stacks.get(selected).copy();
    }

    /**
     * Removes the selected entry and returns it with its old index, or null when empty. The
     * selection moves to the entry now at that index, or to the new last one: [A,B,C] selected 2
     * becomes [A,B] selected 1.
     */
    private Removal removeSelected(ItemStack storage) {
        List<ItemStack> stacks = read(storage);
        if (stacks.isEmpty()) {
            return null;
        }

        int selected = selectedIndex(storage, stacks.size());
        ItemStack removed = stacks.remove(selected);
        int nextSelected = stacks.isEmpty() ? -1 : Math.min(selected, stacks.size() - 1);
        write(storage, stacks, nextSelected);
        return new Removal(removed, selected);
    }

    /**
     * Reinserts a non-empty stack as its own entry at index, clamped into 0..size, and selects it;
     * no merging with matching entries happens here.
     */
    private static void restore(ItemStack storage, ItemStack restored, int index) {
        if (restored.isEmpty()) {
            return;
        }

        List<ItemStack> stacks = read(storage);
        int restoredIndex = Math.max(0, Math.min(index, stacks.size()));
        stacks.add(restoredIndex, restored.copy());
        write(storage, stacks, restoredIndex);
    }

    /**
     * Returns a mutable list that callers edit and pass to write: the older custom-data list when
     * it holds any valid entry, else non-empty copies from the container component.
     */
    private static List<ItemStack> read(ItemStack storage) {
        List<ItemStack> legacy = readLegacy(storage);
        if (!legacy.isEmpty()) {
            return legacy;
        }

        ItemContainerContents contents = storage.getOrDefault(DataComponents.CONTAINER, ItemContainerContents.EMPTY);
        return new ArrayList<>(contents.nonEmptyItemCopyStream().toList());
    }

    // Reads contents stored in custom data by the older storage format.
    private static List<ItemStack> readLegacy(ItemStack storage) {
        List<ItemStack> stacks = new ArrayList<>();
        // Only the item id and count are read, so the rebuilt stacks carry no components; entries
        // with an unknown item or a count of zero or less are dropped.
        CompoundTag tag = storage.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag();
        for (Tag entry : tag.getListOrEmpty(LEGACY_CONTENTS)) {
            entry.asCompound().ifPresent(data -> {
                Identifier id = Identifier.parse(data.getStringOr("id", "minecraft:air"));
                Item item = BuiltInRegistries.ITEM.getValue(id);
                int count = data.getIntOr("count", 0);
                if (item != null && item != Items.AIR && count > 0) {
                    stacks.add(new ItemStack(item, count));
                }
            });
        }
        return stacks;
    }

    /**
     * Stores non-empty copies and clamps selected into range, removing the key when nothing
     * remains. It also removes the older list, so later reads use the component. Example: 2
     * entries with selected 5 saves 1, and with selected -1 saves 0.
     */
    private static void write(ItemStack storage, List<ItemStack> stacks, int selected) {
        List<ItemStack> safeCopies = stacks.stream().filter(stack -> !stack.isEmpty()).map(ItemStack::copy).toList();
        storage.set(DataComponents.CONTAINER, safeCopies.isEmpty()
                ? ItemContainerContents.EMPTY
                : ItemContainerContents.fromItems(safeCopies));

        int normalizedSelected = safeCopies.isEmpty() ? -1 : Math.max(0, Math.min(selected, safeCopies.size() - 1));
        storage.update(DataComponents.CUSTOM_DATA, CustomData.EMPTY, old -> {
            CompoundTag tag = old.copyTag();
            tag.remove(LEGACY_CONTENTS);
            tag.putInt(STORAGE_VERSION, CURRENT_STORAGE_VERSION);
            if (normalizedSelected < 0) {
                tag.remove(SELECTED_SLOT);
            } else {
                tag.putInt(SELECTED_SLOT, normalizedSelected);
            }
            return CustomData.of(tag);
        });
    }

    private static void playBundleInsertSound(Player player) {
        // Sounds play only on the server side, for every nearby player, the clicking one included.
        if (!player.level().isClientSide()) {
            // Played with a null player, so it reaches everyone nearby; volume is 0.8 and pitch
            // varies randomly from 0.8 to 1.2.
            player.level().playSound(null, player.getX(), player.getY(), player.getZ(), SoundEvents.BUNDLE_INSERT, player.getSoundSource(), 0.8f, 0.8f + player.level().getRandom().nextFloat() * 0.4f);
        }
    }

    private static void playBundleRemoveSound(Player player) {
        if (!player.level().isClientSide()) {
            player.level().playSound(null, player.getX(), player.getY(), player.getZ(), SoundEvents.BUNDLE_REMOVE_ONE, player.getSoundSource(), 0.8f, 0.8f + player.level().getRandom().nextFloat() * 0.4f);
        }
    }

    private static void playBundleInsertFailSound(Player player) {
        if (!player.level().isClientSide()) {
            player.level().playSound(null, player.getX(), player.getY(), player.getZ(), SoundEvents.BUNDLE_INSERT_FAIL, player.getSoundSource(), 1.0f, 1.0f);
        }
    }

    // Without a stored selection the last slot is selected.
    private static int selectedIndex(ItemStack storage, int size) {
        if (size <= 0) {
            return -1;
        }

        CompoundTag tag = storage.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag();
        int fallback = size - 1;
        int selected = tag.getIntOr(SELECTED_SLOT, fallback);
        // Stored values are clamped, so an index saved for a longer list snaps to the last entry;
        // -1 is returned only for an empty list.
        return Math.max(0, Math.min(selected, size - 1));
    }

    /**
     * Keeps where a removed entry sat, so a rejected stack can be restored to the same place.
     */
    private record Removal(ItemStack stack, int index) {
    }

    /**
     * Result of a priority search: the inventory slot, the live stack found there and its item.
     */
    private record QuiverLocation(int inventorySlot, ItemStack stack, LimitedBundleItem item) {
    }

    /**
     * A plain-arrow hit: the inventory slot, the entry index inside that quiver, and the stored
     * arrow as read.
     */
    private record TetherArrowLocation(int inventorySlot, ItemStack stack, LimitedBundleItem item, int logicalSlot, ItemStack arrow) {
    }
}
