/*
 * Drives the client's rope rendering by sending TetherStatePayloads from the server to the
 * connected client, then reads the custom geometry that Minecraft.renderLevel returns for a camera
 * at (0, 65, 0). One test follows a block rope from drawing to CLEAR. The other checks three
 * things: an entity rope ends at its target, a later payload for the same owner replaces the
 * earlier one, and payloads naming an absent owner or an unknown target id draw nothing.
 */
package com.renreno.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.renreno.TestWorld;
import com.renreno.network.TetherStatePayload;

import java.util.List;
import java.util.UUID;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.SubmitNodeStorage;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.npc.wanderingtrader.WanderingTrader;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;

/** A received TetherStatePayload sets the rope state, drawn after translucent features; mode 0 clears it. */
class TetherRopeRenderTest {
	private static final Vec3 CAMERA = new Vec3(0, 65, 0);

	/**
	 * Every payload here anchors at block (10, 64, 0); only the owner, mode and target entity id
	 * vary.
	 */
	private static void send(TestWorld world, UUID owner, byte mode, int target) {
		ServerPlayNetworking.send(world.player, new TetherStatePayload(owner, mode, new BlockPos(10, 64, 0), target));
	}

	@Test
	void receivedBlockTetherIsDrawnUntilCleared() {
		TestWorld world = new TestWorld();
		world.connectClient();
		send(world, world.player.getUUID(), TetherStatePayload.BLOCK, 0);
		List<SubmitNodeStorage.Vertex> rope = Minecraft.getInstance().renderLevel(CAMERA).customGeometry.getFirst().vertices();
		assertEquals(4, rope.size());
		// Vertices are camera-relative, and the last one sits at the anchor block's centre: x is
		// 10.5 - 0 = 10.5 and y is 64.5 - 65 = -0.5.
		assertEquals(10.5F, rope.get(3).x, 1e-4);
		assertEquals(-0.5F, rope.get(3).y, 1e-4);
		// The second vertex lies below the midpoint of the two ends, so the rope sags.
		assertTrue(rope.get(1).y < (rope.get(0).y + rope.get(3).y) / 2);
		send(world, world.player.getUUID(), TetherStatePayload.CLEAR, Minecraft.getInstance().player.getId());
		assertTrue(Minecraft.getInstance().renderLevel(CAMERA).customGeometry.isEmpty());
	}

	@Test
	void entityTetherEndsAtTargetAndMissingOwnerOrTargetIsSkipped() {
		TestWorld world = new TestWorld();
		world.connectClient();
		Minecraft mc = Minecraft.getInstance();
		WanderingTrader target = new WanderingTrader(EntityType.WANDERING_TRADER, mc.level);
		target.setPos(3, 64, 4);
		mc.level.addFreshEntity(target);
		send(world, world.player.getUUID(), TetherStatePayload.BLOCK, 0);
		send(world, world.player.getUUID(), TetherStatePayload.ENTITY, target.getId());
		send(world, world.addPlayer("absent").getUUID(), TetherStatePayload.ENTITY, target.getId());
		List<SubmitNodeStorage.CustomGeometry> ropes = mc.renderLevel(CAMERA).customGeometry;
		assertEquals(1, ropes.size());
		Vec3 end = target.getBoundingBox().getCenter().subtract(CAMERA);
		// The target stands at z 4 and the camera at z 0, so the rope's end vertex should have z
		// 4.
		assertEquals((float) end.z, ropes.getFirst().vertices().get(3).z, 1e-4);
		// Id -5 matches no entity, so the owner's rope is replaced by one that cannot be drawn,
		// and nothing renders.
		send(world, world.player.getUUID(), TetherStatePayload.ENTITY, -5);
		assertTrue(mc.renderLevel(CAMERA).customGeometry.isEmpty());
	}
}
