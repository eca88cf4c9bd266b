// Stand-in for the host (Minecraft / Fabric).
package net.minecraft.world.item.component;

import net.minecraft.core.HolderSet;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import java.util.Optional;

/**
 * What a blocking item (a shield) does: it fully blocks damage coming from within
 * horizontalBlockingAngle degrees of where the holder faces, unless the damage type is in bypassedBy.
 */
public record BlocksAttacks(float horizontalBlockingAngle, float disableCooldownScale, Optional<HolderSet<DamageType>> bypassedBy) {
    public float resolveBlockedDamage(DamageSource source, float damage, double angle) {
        if (bypassedBy.map(types -> types.contains(source.typeHolder())).orElse(false)) {
            return 0.0F;
        }
        return angle <= Math.toRadians(horizontalBlockingAngle) ? damage : 0.0F;
    }
    /** Stops the holder's blocking for the given time, scaled by disableCooldownScale. */
    public void disable(ServerLevel level, LivingEntity entity, float seconds, ItemStack stack) {
        int ticks = Math.round(seconds * 20.0F * disableCooldownScale);
        if (ticks > 0) {
            entity.stopUsingItem();
        }
    }
}
