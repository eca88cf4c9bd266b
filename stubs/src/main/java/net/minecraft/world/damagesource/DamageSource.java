// Stand-in for the host (Minecraft / Fabric).
package net.minecraft.world.damagesource;

import net.minecraft.core.Holder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class DamageSource {
    private final Holder<DamageType> type;
    private final Entity directEntity;
    private final Entity causingEntity;
    public DamageSource(Holder<DamageType> type, Entity directEntity, Entity causingEntity) {
        this.type = type;
        this.directEntity = directEntity;
        this.causingEntity = causingEntity;
    }
    public DamageSource(Holder<DamageType> type) {
        this(type, null, null);
    }
    public Holder<DamageType> typeHolder() {
        return type;
    }
    public DamageType type() {
        return type.value();
    }
    public boolean is(Holder<DamageType> other) {
        return type.equals(other);
    }
    public Entity getDirectEntity() {
        return directEntity;
    }
    public Entity getEntity() {
        return causingEntity;
    }
    public Vec3 getSourcePosition() {
        // Uses only the direct entity; the game first returns an explicit position the source may
        // carry.
        return directEntity != null ? directEntity.position() : null;
    }
    public String toString() {
        return "DamageSource (" + type().msgId() + ")";
    }
}
