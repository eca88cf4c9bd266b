// Stand-in for the host (Minecraft / Fabric).
package net.minecraft.world.damagesource;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.projectile.arrow.AbstractArrow;

public class DamageSources {
    /**
     * These holders are built here directly, while the game looks damage types up in its registry.
     */
    public static final Holder<DamageType> ARROW = type("arrow");
    public static final Holder<DamageType> GENERIC = type("generic");
    public static final Holder<DamageType> ON_FIRE = type("on_fire");
    private final DamageSource generic = new DamageSource(GENERIC);
    public DamageSource arrow(AbstractArrow arrow, Entity owner) {
        return new DamageSource(ARROW, arrow, owner);
    }
    public DamageSource generic() {
        return generic;
    }
    public DamageSource onFire() {
        return new DamageSource(ON_FIRE);
    }
    private static Holder<DamageType> type(String name) {
        return new Holder.Reference<>(ResourceKey.create(Registries.DAMAGE_TYPE, Identifier.withDefaultNamespace(name)), new DamageType(name));
    }
}
