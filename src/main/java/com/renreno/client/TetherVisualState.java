/*
 * Holds the client's current tether state for each owning player, updated by incoming tether
 * payloads and read each frame by TetherRopeRenderer. The map is keyed by owner UUID, so each
 * owner has at most one tether, and a newer payload replaces the older one.
 */
package com.renreno.client;

import com.renreno.TheRenreNo;
import com.renreno.network.TetherStatePayload;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class TetherVisualState {
    /**
     * Concurrent so that payload handling and rendering can reach the map without extra locking.
     */
    private static final Map<UUID, TetherStatePayload> ACTIVE = new ConcurrentHashMap<>();

    private TetherVisualState() {
    }

    public static void accept(TetherStatePayload state) {
        TheRenreNo.LOGGER.info(
                "[Tether Rope] PAYLOAD_RECEIVED: owner={}, mode={}, anchor={}",
                state.ownerId(),
                state.mode(),
                state.anchor());
        // CLEAR clears the owner's tether, and every other mode stores it.
        if (state.mode() == TetherStatePayload.CLEAR) {
            ACTIVE.remove(state.ownerId());
            TheRenreNo.LOGGER.info("[Tether Rope] CLIENT_STATE_CLEARED: owner={}", state.ownerId());
        } else {
            ACTIVE.put(state.ownerId(), state);
            TheRenreNo.LOGGER.info(
                    "[Tether Rope] CLIENT_STATE_STORED: owner={}, mode={}",
                    state.ownerId(),
                    state.mode());
        }
    }

    public static Map<UUID, TetherStatePayload> active() {
        // Returns an immutable snapshot, so callers cannot change the stored state and can iterate
        // it while updates arrive.
        return Map.copyOf(ACTIVE);
    }

    public static void clear() {
        // Drops every tether at once, unlike a CLEAR payload, which removes a single owner.
        ACTIVE.clear();
    }
}
