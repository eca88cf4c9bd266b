/*
 * Fires a full-draw hook from a tether-rigged bow and follows the pull through the server and the
 * connected client's TetherVisualState. Each pull test waits for the rope to appear and checks its
 * mode and its anchor or target. It then waits for the rope to vanish and checks where the owner
 * or target ended up. The last test checks that an out-of-range hook and a hook that deals no
 * damage both leave no rope.
 */
package com.renreno.entity;

import static com.renreno.entity.ArrowImpactJoinTest.shoot;
import static com.renreno.entity.ArrowImpactJoinTest.stone;
import static com.renreno.entity.ArrowImpactJoinTest.tickUntil;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.renreno.TestWorld;
import com.renreno.client.TetherVisualState;
import com.renreno.network.TetherStatePayload;
import com.renreno.upgrade.WeaponUpgrade;
import com.renreno.upgrade.WeaponUpgradeData;

import net.minecraft.network.protocol.game.ClientboundSetEntityMotionPacket;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.projectile.arrow.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import org.junit.jupiter.api.Test;

/** A tether hook in a block within 28 pulls its owner there, one that hurts an entity pulls it in; clients see start and end. */
class TetherPullJoinTest {
	final TestWorld world = new TestWorld();
	final ServerPlayer owner = world.player;
	final ItemStack bow = new ItemStack(Items.BOW);

	TetherPullJoinTest() {
		WeaponUpgradeData.add(bow, WeaponUpgrade.TETHER_RIG);
		owner.setNoGravity(true);
		// The client connection is what lets rope payloads reach TetherVisualState.
		world.connectClient();
	}

	TetherStatePayload rope() {
		// Null whenever the client holds no rope for the owner.
		return TetherVisualState.active().get(owner.getUUID());
	}

	AbstractArrow fireHook() {
		// A 60-tick draw; fails the test unless the fired projectile is a HookArrow.
		return assertInstanceOf(HookArrow.class, shoot(world, bow, Items.ARROW, 60));
	}

	@Test
	void hookInABlockPullsItsOwnerToIt() {
		// A wall three wide and four high at z 10, ten blocks ahead of the owner.
		stone(world, -1, -1, 10, 1, 2, 10);
		AbstractArrow hook = fireHook();
		tickUntil(world, () -> rope() != null, 20);
		assertEquals(TetherStatePayload.BLOCK, rope().mode());
		assertEquals(10, rope().anchor().getZ());
		tickUntil(world, () -> rope() == null, 80);
		assertNull(rope());
		// Starting at z 0, the owner must end within three blocks of the wall.
		assertTrue(owner.getZ() > 7, "pulled to the wall, now at z " + owner.getZ());
		assertTrue(hook.isRemoved());
	}

	@Test
	void hookThatHurtsALivingTargetPullsItToTheOwner() {
		ServerPlayer target = world.addPlayer("target");
		target.setNoGravity(true);
		target.setPos(0, 0, 6);
		fireHook();
		tickUntil(world, () -> rope() != null, 20);
		assertEquals(TetherStatePayload.ENTITY, rope().mode());
		assertEquals(target.getId(), rope().targetEntityId());
		tickUntil(world, () -> rope() == null, 40);
		assertNull(rope());
		// From z 6, the target must be drawn past z 4 toward the owner at z 0.
		assertTrue(target.getZ() < 4, "pulled in, now at z " + target.getZ());
		// The pull must reach the target's own client as a motion packet for its id.
		assertTrue(target.connection.sentPackets.stream().anyMatch(p -> p instanceof ClientboundSetEntityMotionPacket motion && motion.getId() == target.getId()));
	}

	@Test
	void hookOutOfRangeOrNotDealingDamageIsDiscardedWithoutAPull() {
		stone(world, -1, 0, -1, 1, 0, 1);
		// Looking straight down from y 40 at stone at y 0, the hook lands about 40 blocks away,
		// beyond the 28-block range.
		owner.setPos(0, 40, 0);
		owner.setXRot(90);
		AbstractArrow far = fireHook();
		tickUntil(world, () -> far.isRemoved() || far.isInGround(), 100);
		assertTrue(far.isRemoved());
		assertNull(rope());

		ServerPlayer creative = world.addPlayer("creative");
		// A creative player takes no damage, so the hook deals none and must pull nothing.
		creative.setCreative(true);
		creative.setNoGravity(true);
		creative.setPos(0, 0, 6);
		owner.setPos(0, 0, 0);
		owner.setXRot(0);
		AbstractArrow blocked = fireHook();
		tickUntil(world, blocked::isRemoved, 20);
		assertTrue(blocked.isRemoved());
		assertNull(rope());
		assertEquals(6, creative.getZ());
	}
}
