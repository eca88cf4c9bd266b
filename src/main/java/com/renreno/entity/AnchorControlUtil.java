/*
 * Applies a brief anchor control to a living target. It cuts the target's momentum, blocks jumping
 * with a transient jump-strength modifier, shows the ANCHORED icon and records a control window in
 * a weak map. A hook at the end of each server tick strips the jump modifier once the window ends
 * and drops the entry when the longer immunity expires. Until then, repeated tryApply calls on
 * that target are refused. initialize() registers the hook.
 */
package com.renreno.entity;

import com.renreno.TheRenreNo;
import com.renreno.effect.ModEffects;

import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.phys.Vec3;

public final class AnchorControlUtil {
	public static final int CONTROL_DURATION_TICKS = 20;
	/**
	 * Counted from the moment of application, so after the 20-tick control the target stays immune
	 * for another 40 ticks.
	 */
	private static final int IMMUNITY_DURATION = 60;
	/**
	 * Example: a horizontal speed of 0.5 becomes 0.175; downward speed is left untouched, so
	 * falling is not slowed.
	 */
	private static final double MOMENTUM_RETAINED = 0.35D;
	private static final Identifier JUMP_BLOCK_MODIFIER_ID = TheRenreNo.id("anchor_jump_block");
	/**
	 * ADD_MULTIPLIED_TOTAL with -1 multiplies the final value by (1 - 1) = 0, which zeroes jump
	 * strength.
	 */
	private static final AttributeModifier JUMP_BLOCK_MODIFIER = new AttributeModifier(
			JUMP_BLOCK_MODIFIER_ID,
			-1.0D,
			AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL);
	/**
	 * Weak keys let an entity that is no longer referenced elsewhere drop out of the map without
	 * an explicit removal.
	 */
	private static final Map<LivingEntity, ControlWindow> ACTIVE_CONTROL = new WeakHashMap<>();

	private AnchorControlUtil() {
	}

	public static boolean tryApply(ServerLevel level, LivingEntity target) {
		long now = level.getGameTime();
		ControlWindow existing = ACTIVE_CONTROL.get(target);
		// Example: applied at tick 100, so immunity ends at 160; a hit at 150 is refused and a hit
		// at 160 is accepted.
		if (existing != null && now < existing.immunityEndsAt()) {
			return false;
		}

		target.setSprinting(false);
		Vec3 motion = target.getDeltaMovement();
		target.setDeltaMovement(
				motion.x * MOMENTUM_RETAINED,
				motion.y > 0.0D ? motion.y * MOMENTUM_RETAINED : motion.y,
				motion.z * MOMENTUM_RETAINED);

		AttributeInstance jumpStrength = target.getAttribute(Attributes.JUMP_STRENGTH);
		if (jumpStrength != null) {
			jumpStrength.addOrUpdateTransientModifier(JUMP_BLOCK_MODIFIER);
		}
		// Replaces any earlier window for this target, so both deadlines restart from now.
		ACTIVE_CONTROL.put(target, new ControlWindow(now + CONTROL_DURATION_TICKS, now + IMMUNITY_DURATION));
		// No particles, icon shown.
		target.addEffect(new MobEffectInstance(ModEffects.ANCHORED, CONTROL_DURATION_TICKS, 0, false, false, true));
		return true;
	}

	public static void tickServer() {
		Iterator<Map.Entry<LivingEntity, ControlWindow>> iterator = ACTIVE_CONTROL.entrySet().iterator();
		while (iterator.hasNext()) {
			Map.Entry<LivingEntity, ControlWindow> entry = iterator.next();
			LivingEntity target = entry.getKey();
			if (target == null || target.isRemoved()) {
				iterator.remove();
				continue;
			}

			// Uses the target's own level time, so each entity is measured against the clock of
			// the level it is in.
			long now = target.level().getGameTime();
			ControlWindow window = entry.getValue();
			// This check holds on every tick from the end of control until the entry is dropped,
			// so the removal repeats during that span.
			if (now >= window.jumpBlockEndsAt()) {
				AttributeInstance jumpStrength = target.getAttribute(Attributes.JUMP_STRENGTH);
				if (jumpStrength != null) {
					jumpStrength.removeModifier(JUMP_BLOCK_MODIFIER_ID);
				}
			}
			if (now >= window.immunityEndsAt()) {
				iterator.remove();
			}
		}
	}

	public static void initialize() {
		ServerTickEvents.END_SERVER_TICK.register(server -> tickServer());
	}

	private record ControlWindow(long jumpBlockEndsAt, long immunityEndsAt) {
	}
}
