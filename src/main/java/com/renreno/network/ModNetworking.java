/*
 * Registers the mod's payload types and binds server receivers for the three selection-cycling
 * requests. Each receiver checks its input, asks a LimitedBundleItem to cycle its selection, then
 * marks and broadcasts the change so the client receives the new stack. All three handlers share
 * allowSelectionRequest, a per-player, per-game-tick counter kept in a weak map, so at most four
 * requests a tick are accepted across them. initialize has to run before these payloads are sent
 * or received.
 */
package com.renreno.network;

import com.renreno.item.LimitedBundleItem;

import java.util.Map;
import java.util.WeakHashMap;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

public final class ModNetworking {
    /**
     * Player inventory indices 0-35: the hotbar is 0-8 and the main grid is 9-35.
     */
    private static final int PLAYER_MAIN_INVENTORY_SLOTS = 36;
    private static final int HOTBAR_SIZE = 9;
    /**
     * In the player's inventory menu, hotbar slots begin at menu index 36, after the crafting,
     * armour and main-grid slots.
     */
    private static final int HOTBAR_MENU_SLOT_START = 36;
    private static final int MAX_SELECTION_CHANGES_PER_TICK = 4;
    /**
     * WeakHashMap lets an entry disappear once its ServerPlayer object is no longer referenced
     * elsewhere.
     */
    private static final Map<ServerPlayer, RateState> SELECTION_RATE_LIMIT = new WeakHashMap<>();

    private ModNetworking() {
    }

    /**
     * Registers the tether state payload as client-bound and the three cycle payloads as
     * server-bound, then binds each server-bound type to its handler.
     */
    public static void initialize() {
        PayloadTypeRegistry.clientboundPlay().register(TetherStatePayload.TYPE, TetherStatePayload.STREAM_CODEC);
        PayloadTypeRegistry.serverboundPlay().register(CycleStorageSelectionPayload.TYPE, CycleStorageSelectionPayload.STREAM_CODEC);
        PayloadTypeRegistry.serverboundPlay().register(CycleCreativeStorageSelectionPayload.TYPE, CycleCreativeStorageSelectionPayload.STREAM_CODEC);
        PayloadTypeRegistry.serverboundPlay().register(CycleHeldQuiverSelectionPayload.TYPE, CycleHeldQuiverSelectionPayload.STREAM_CODEC);
        ServerPlayNetworking.registerGlobalReceiver(CycleStorageSelectionPayload.TYPE, ModNetworking::handleCycleSelection);
        ServerPlayNetworking.registerGlobalReceiver(CycleCreativeStorageSelectionPayload.TYPE, ModNetworking::handleCreativeCycleSelection);
        ServerPlayNetworking.registerGlobalReceiver(CycleHeldQuiverSelectionPayload.TYPE, ModNetworking::handleHeldQuiverCycleSelection);
    }

    private static void handleCycleSelection(CycleStorageSelectionPayload payload, ServerPlayNetworking.Context context) {
        ServerPlayer player = context.player();
        AbstractContainerMenu menu = player.containerMenu;
        // The rate check runs before any other check, so requests rejected later still use up this
        // tick's budget.
        if (!allowSelectionRequest(player)) {
            return;
        }
        // A different container id means the request refers to a menu that is no longer open.
        if (payload.containerId() != menu.containerId) {
            return;
        }
        if (payload.direction() == 0) {
            return;
        }
        int slotId = payload.slotId();
        // The client supplies the index, so it is bounds-checked before getSlot is called.
        if (slotId < 0 || slotId >= menu.slots.size()) {
            return;
        }
        Slot slot = menu.getSlot(slotId);
        ItemStack storage = slot.getItem();
        if (!(storage.getItem() instanceof LimitedBundleItem storageItem)) {
            return;
        }

        // Any positive value becomes 1 and any negative value -1, so a direction of 5 still moves
        // one step.
        int normalizedDirection = payload.direction() > 0 ? 1 : -1;
        if (!storageItem.cycleSelection(storage, normalizedDirection)) {
            return;
        }

        // The stack was changed in place, so the slot is marked changed and broadcastChanges sends
        // the updated stack to the client.
        slot.setChanged();
        menu.broadcastChanges();
    }

    private static void handleCreativeCycleSelection(CycleCreativeStorageSelectionPayload payload, ServerPlayNetworking.Context context) {
        ServerPlayer player = context.player();
        // Only players with infinite materials reach the inventory-index path. The rate check
        // comes last, so rejected zero-direction or non-creative requests don't use up the budget.
        if (!player.hasInfiniteMaterials() || payload.direction() == 0 || !allowSelectionRequest(player)) {
            return;
        }
        int inventorySlot = payload.inventorySlot();
        // Only the 36 main-inventory indices are accepted, so armour and offhand indices are
        // rejected.
        if (inventorySlot < 0 || inventorySlot >= PLAYER_MAIN_INVENTORY_SLOTS) {
            return;
        }
        ItemStack storage = player.getInventory().getItem(inventorySlot);
        if (!(storage.getItem() instanceof LimitedBundleItem storageItem)) {
            return;
        }
        int normalizedDirection = payload.direction() > 0 ? 1 : -1;
        if (!storageItem.cycleSelection(storage, normalizedDirection)) {
            return;
        }
        player.getInventory().setChanged();
        // The matching slot of the player's inventory menu is also marked, so broadcastChanges
        // sends the change. Hotbar numbering differs between the inventory and that menu.
        Slot realSlot = player.inventoryMenu.getSlot(toInventoryMenuSlot(inventorySlot));
        realSlot.setChanged();
        player.inventoryMenu.broadcastChanges();
    }

    private static void handleHeldQuiverCycleSelection(CycleHeldQuiverSelectionPayload payload, ServerPlayNetworking.Context context) {
        ServerPlayer player = context.player();
        if (payload.direction() == 0 || !allowSelectionRequest(player)) {
            return;
        }
        // The main hand is checked first. The offhand is used only when the main-hand item is not
        // an arrows-only LimitedBundleItem.
        int inventorySlot = player.getInventory().getSelectedSlot();
        ItemStack storage = player.getMainHandItem();
        LimitedBundleItem storageItem;
        if (storage.getItem() instanceof LimitedBundleItem mainHandStorage && mainHandStorage.isArrowsOnly()) {
            storageItem = mainHandStorage;
        } else {
            // The offhand's player inventory index, matching getOffhandItem below.
            inventorySlot = Inventory.SLOT_OFFHAND;
            storage = player.getOffhandItem();
            if (!(storage.getItem() instanceof LimitedBundleItem offhandStorage) || !offhandStorage.isArrowsOnly()) {
                return;
            }
            storageItem = offhandStorage;
        }
        if (!storageItem.cycleSelection(storage, payload.direction() > 0 ? 1 : -1)) {
            return;
        }
        // Writes a copy of the cycled stack back to the inventory index it came from.
        player.getInventory().setItem(inventorySlot, storage.copy());
        player.getInventory().setChanged();
        // Both the inventory menu and the open container menu broadcast, so the client gets the
        // change whichever screen is showing.
        player.inventoryMenu.broadcastChanges();
        player.containerMenu.broadcastChanges();
    }

    /**
     * Hotbar indices 0-8 map to menu slots 36-44 (for example, 3 becomes 39), while main-grid
     * indices 9-35 keep their number.
     */
    private static int toInventoryMenuSlot(int inventorySlot) {
        return inventorySlot < HOTBAR_SIZE
                ? HOTBAR_MENU_SLOT_START + inventorySlot
                : inventorySlot;
    }

    /**
     * The first request in a new tick resets the count to 1. For example, requests 1-4 in tick 100
     * pass, and a fifth returns false until tick 101.
     */
    private static boolean allowSelectionRequest(ServerPlayer player) {
        long currentTick = player.level().getGameTime();
        RateState previous = SELECTION_RATE_LIMIT.get(player);
        if (previous == null || previous.tick() != currentTick) {
            SELECTION_RATE_LIMIT.put(player, new RateState(currentTick, 1));
            return true;
        }

        // Rejected requests don't raise the count, so it stays at the cap.
        if (previous.count() >= MAX_SELECTION_CHANGES_PER_TICK) {
            return false;
        }

        SELECTION_RATE_LIMIT.put(player, new RateState(currentTick, previous.count() + 1));
        return true;
    }

    /**
     * Per-player counter: the game tick it belongs to and how many requests passed during it.
     */
    private record RateState(long tick, int count) {
    }
}
