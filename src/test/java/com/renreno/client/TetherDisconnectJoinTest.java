/*
 * Checks that disconnecting wipes the client's rope state. The server sends a block tether for the
 * joined player, and the entry shows up in TetherVisualState.active(). After
 * Minecraft.disconnect() that map must be empty.
 */
package com.renreno.client;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.renreno.TestWorld;
import com.renreno.network.TetherStatePayload;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import org.junit.jupiter.api.Test;

/** Leaving the world clears the client's ropes, so none outlives its connection. */
class TetherDisconnectJoinTest {
	@Test
	void disconnectClearsTheTetherState() {
		TestWorld world = new TestWorld();
		world.connectClient();
		ServerPlayNetworking.send(world.player, new TetherStatePayload(world.player.getUUID(), TetherStatePayload.BLOCK, new BlockPos(1, 64, 0), -1));
		// Without this check, an empty map after disconnect would prove nothing, since the payload
		// might never have arrived.
		assertFalse(TetherVisualState.active().isEmpty());
		Minecraft.getInstance().disconnect();
		assertTrue(TetherVisualState.active().isEmpty());
	}
}
