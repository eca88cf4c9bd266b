/*
 * Sends an echo from a point as two pulses: an 8-block pulse at once and a 16-block pulse 20 ticks
 * later. Pulses wait in a shared list until the end-of-server-tick hook finds them due. Each due
 * pulse gives Glowing to the living entities inside its sphere, skipping spectators and any entity
 * still inside its 160-tick immunity. An entity lit by the first pulse is therefore not lit again
 * by the second.
 */
package com.renreno.entity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public final class EchoUtil {
	public static final int FIRST_RADIUS = 8;
	public static final int SECOND_RADIUS = 16;
	public static final long SECOND_PULSE_DELAY = 20L;
	public static final int GLOWING_DURATION = 80;
	public static final long IMMUNITY_DURATION = 160L;

	private static final List<Pulse> PULSES = new ArrayList<>();
	private static final Map<LivingEntity, Long> IMMUNE_UNTIL = new WeakHashMap<>();
	private static boolean initialized;

	private EchoUtil() {
	}

	/**
	 * The flag keeps repeated calls from registering the tick hook more than once.
	 */
	public static void initialize() {
		if (initialized) {
			return;
		}

		initialized = true;
		ServerTickEvents.END_SERVER_TICK.register(server -> tick());
	}

	public static void emit(ServerLevel level, Vec3 origin) {
		long now = level.getGameTime();
		PULSES.add(new Pulse(level, origin, now, FIRST_RADIUS));
		PULSES.add(new Pulse(level, origin, now + SECOND_PULSE_DELAY, SECOND_RADIUS));
	}

	private static void tick() {
		Iterator<Pulse> iterator = PULSES.iterator();
		while (iterator.hasNext()) {
			Pulse pulse = iterator.next();
			// A pulse that is not yet due stays queued and is checked again on the next tick
			// against its own level's time.
			if (pulse.level.getGameTime() < pulse.executeAt) {
				continue;
			}

			// The inflated box is a cube; the distance check below trims it to a sphere.
			AABB area = new AABB(pulse.origin, pulse.origin).inflate(pulse.radius);
			for (LivingEntity entity : pulse.level.getEntitiesOfClass(LivingEntity.class, area,
					candidate -> !(candidate instanceof Player player && player.isSpectator()))) {
				// Example: an entity offset (6, 6, 0) from the origin is inside the 8-block cube,
				// but its squared distance of 72 exceeds 64, so the first pulse skips it.
				if (entity.position().distanceToSqr(pulse.origin) > pulse.radius * pulse.radius) {
					continue;
				}

				Long immuneUntil = IMMUNE_UNTIL.get(entity);
				if (immuneUntil != null && pulse.level.getGameTime() < immuneUntil) {
					continue;
				}

				entity.addEffect(new MobEffectInstance(
						MobEffects.GLOWING,
						GLOWING_DURATION,
						0));
				IMMUNE_UNTIL.put(entity, pulse.level.getGameTime() + IMMUNITY_DURATION);
			}
			iterator.remove();
		}
		// After the pulses run, entries for removed entities and expired immunities are dropped.
		IMMUNE_UNTIL.entrySet().removeIf(entry ->
				entry.getKey() == null || entry.getKey().isRemoved() || entry.getKey().level().getGameTime() >= entry.getValue());
	}

	private record Pulse(ServerLevel level, Vec3 origin, long executeAt, int radius) {
	}
}
