/*
 * Tracks repeating damage on living entities hit on the server. apply picks a pulse count from
 * where on the body the hit landed and stores a schedule per entity. The tick handler registered
 * by initialize deals PULSE_DAMAGE every PULSE_INTERVAL_TICKS until that count is used up. A mob
 * effect shows the time left and is put back if it disappears. Entries are weak-keyed, so entities
 * that are garbage collected fall out of the map.
 */
package com.renreno.entity;

import com.renreno.TheRenreNo;
import com.renreno.effect.ModEffects;

import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.core.registries.Registries;
import net.minecraft.tags.TagKey;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;

public final class ThornWoundUtil {
   public static final float LOW_ZONE_MAX = 0.35F;
   public static final float UPPER_ZONE_MIN = 0.75F;
   public static final long PULSE_INTERVAL_TICKS = 30L;
   public static final float PULSE_DAMAGE = 1.0F;
   /**
    * Entity types in this tag are ignored by apply.
    */
   public static final TagKey<EntityType<?>> CANNOT_THORN_WOUND = TagKey.create(Registries.ENTITY_TYPE, TheRenreNo.id("cannot_bleed"));
   private static final Map<LivingEntity, ThornWoundState> ACTIVE_WOUNDS = new WeakHashMap<>();
   private static boolean initialized;

   private ThornWoundUtil() {
   }

   public static void initialize() {
      // Guards against registering a second tick listener on repeated calls.
      if (!initialized) {
         initialized = true;
         ServerTickEvents.END_SERVER_TICK.register(server -> tickServer());
      }
   }

   public static void apply(LivingEntity target, double hitY) {
      if (!target.level().isClientSide() && !target.getType().builtInRegistryHolder().is(CANNOT_THORN_WOUND)) {
         int pulseCount = getPulseCount(target, hitY);
         long now = target.level().getGameTime();
         ThornWoundState current = ACTIVE_WOUNDS.get(target);
         // A wound with more pulses wins. An equal or weaker one replaces it and restarts the
         // schedule from now: an existing 2 is kept against a new 1, but a 1 hit again by a 1 is
         // reset.
         if (current != null && current.pulseCount > pulseCount) {
            return;
         }

         // The first pulse lands one interval after the hit, not immediately.
         ThornWoundState state = new ThornWoundState(pulseCount, 0, now + PULSE_INTERVAL_TICKS);
         ACTIVE_WOUNDS.put(target, state);
         applyIndicator(target, state.remainingTicks(now));
      }
   }

   private static int getPulseCount(LivingEntity target, double hitY) {
      double height = target.getBoundingBox().getYsize();
      // Very flat boxes and non-finite hit heights fall back to 2 pulses.
      if (height < 0.2 || !Double.isFinite(hitY)) {
         return 2;
      }

      // Height of the hit as a fraction of the box: minY 64, height 2, hitY 65.6 gives 0.8, which
      // is at least UPPER_ZONE_MIN and so yields 2; anything lower yields 1.
      double relativeHeight = (hitY - target.getBoundingBox().minY) / height;
      if (relativeHeight < LOW_ZONE_MAX) {
         return 1;
      }
      if (relativeHeight < UPPER_ZONE_MIN) {
         return 1;
      }

      return 2;
   }

   private static void tickServer() {
      Iterator<Map.Entry<LivingEntity, ThornWoundState>> iterator = ACTIVE_WOUNDS.entrySet().iterator();
      while (iterator.hasNext()) {
         Map.Entry<LivingEntity, ThornWoundState> entry = iterator.next();
         LivingEntity target = entry.getKey();
         ThornWoundState state = entry.getValue();
         // Dead or removed entities are dropped without a final pulse.
         if (target == null || target.isRemoved() || !target.isAlive()) {
            iterator.remove();
            continue;
         }

         long now = target.level().getGameTime();
         // Restores the indicator if the effect was cleared while the wound is still scheduled.
         if (!target.hasEffect(ModEffects.THORN_WOUND)) {
            applyIndicator(target, state.remainingTicks(now));
         }

         if (now < state.nextPulseAt) {
            continue;
         }

         DamageSource source = target.damageSources().generic();
         target.hurtOrSimulate(source, PULSE_DAMAGE);

         state.pulsesApplied++;
         // Once every pulse has landed the entry is removed; otherwise the next pulse is set one
         // interval after the planned one, not after now.
         if (state.pulsesApplied >= state.pulseCount) {
            iterator.remove();
         } else {
            state.nextPulseAt += PULSE_INTERVAL_TICKS;
         }
      }
   }

   private static final class ThornWoundState {
      private final int pulseCount;
      private int pulsesApplied;
      private long nextPulseAt;

      private ThornWoundState(int pulseCount, int pulsesApplied, long nextPulseAt) {
         this.pulseCount = pulseCount;
         this.pulsesApplied = pulsesApplied;
         this.nextPulseAt = nextPulseAt;
      }

      private int remainingTicks(long now) {
         // Time of the final pulse: with 2 pulses, none applied and nextPulseAt now+30, it is
         // now+60, so 60 ticks remain; the result is never below 1.
         long lastPulseAt = this.nextPulseAt + ((long) (this.pulseCount - this.pulsesApplied - 1) * PULSE_INTERVAL_TICKS);
         return (int) Math.max(1L, lastPulseAt - now);
      }
   }

   private static void applyIndicator(LivingEntity target, int duration) {
      // Removing first makes the new duration take effect even when it is shorter than the running
      // one.
      target.removeEffect(ModEffects.THORN_WOUND);
      target.addEffect(new MobEffectInstance(ModEffects.THORN_WOUND, duration, 0, false, false, true));
   }
}
