/*
 * Tracks fractured living entities as expiry game times in a weak map and shows a FRACTURE
 * indicator for the remaining time. apply records the mark on the server. appliesTo reports
 * whether an arrow hitting the target benefits, which is true only while the mark lasts and the
 * arrow is not a thorn special arrow. A server-tick hook drops expired or removed entries and
 * restores the indicator if it was removed early.
 */
package com.renreno.entity;

import com.renreno.effect.ModEffects;

import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.arrow.AbstractArrow;

public final class FractureUtil {
	public static final long DURATION_TICKS = 80L;
	public static final float DAMAGE_MULTIPLIER = 1.15F;

	private static final Map<LivingEntity, Long> FRACTURED_UNTIL = new WeakHashMap<>();
	private static boolean initialized;

	private FractureUtil() {
	}

	public static void initialize() {
		if (initialized) {
			return;
		}

		initialized = true;
		ServerTickEvents.END_SERVER_TICK.register(server -> tickServer());
	}

	public static void apply(LivingEntity target, boolean lingeringFitting) {
		if (!target.level().isClientSide()) {
			// With the lingering fitting, targets get Math.round(80 * 1.25) = 100 ticks.
			long duration = lingeringFitting
					? Math.round(DURATION_TICKS * 1.25F)
					: DURATION_TICKS;
			// Re-applying overwrites the expiry, so a second hit restarts the timer instead of
			// adding to it.
			FRACTURED_UNTIL.put(target, target.level().getGameTime() + duration);
			applyIndicator(target, (int) duration);
		}
	}

	private static void applyIndicator(LivingEntity target, int duration) {
		// Removed first so that the new duration replaces the old one even when it is shorter.
		target.removeEffect(ModEffects.FRACTURE);
		target.addEffect(new MobEffectInstance(ModEffects.FRACTURE, duration, 0, false, false, true));
	}

	public static boolean appliesTo(LivingEntity target, AbstractArrow projectile) {
		Long expiresAt = FRACTURED_UNTIL.get(target);
		// The expiry tick itself already counts as expired.
		if (expiresAt == null || target.level().getGameTime() >= expiresAt) {
			return false;
		}

		return isCompatible(projectile);
	}

	private static boolean isCompatible(AbstractArrow projectile) {
		// Any other arrow type is compatible; only a special arrow reporting itself as a thorn
		// arrow is excluded.
		if (projectile instanceof SpecialArrow specialArrow) {
			return !specialArrow.isThornArrow();
		}

		return true;
	}

	private static void tickServer() {
		Iterator<Map.Entry<LivingEntity, Long>> iterator = FRACTURED_UNTIL.entrySet().iterator();
		while (iterator.hasNext()) {
			Map.Entry<LivingEntity, Long> entry = iterator.next();
			LivingEntity target = entry.getKey();
			if (target == null || target.isRemoved() || target.level().getGameTime() >= entry.getValue()) {
				iterator.remove();
				continue;
			}

			// Example: a mark applied at tick 1000 for 80 ticks expires at 1080; if the indicator
			// is missing at 1050, it is re-added for 30 ticks.
			long remaining = entry.getValue() - target.level().getGameTime();
			if (!target.hasEffect(ModEffects.FRACTURE)) {
				applyIndicator(target, (int) remaining);
			}
		}
	}
}
