// Stand-in for the host (Minecraft / Fabric).
package net.minecraft.world.entity;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.arrow.Arrow;
import net.minecraft.world.level.Level;

public class EntityType<T extends Entity> {
    /**
     * With no eye height given, the arrow gets 0.85 of its 0.5 height, 0.425; the game gives
     * arrows 0.13.
     */
    public static final EntityType<Arrow> ARROW = register("arrow", EntityType.Builder.<Arrow>of(Arrow::new, MobCategory.MISC).sized(0.5F, 0.5F).clientTrackingRange(4).updateInterval(20));
    public static final EntityType<Player> PLAYER = register("player", EntityType.Builder.<Player>createNothing(MobCategory.MISC).sized(0.6F, 1.8F).eyeHeight(1.62F).clientTrackingRange(32).updateInterval(2));
    /**
     * The trader's eye height falls back to 1.95 × 0.85 = 1.6575; the game sets 1.62 for it.
     */
    public static final EntityType<net.minecraft.world.entity.npc.wanderingtrader.WanderingTrader> WANDERING_TRADER = register("wandering_trader", EntityType.Builder.<net.minecraft.world.entity.npc.wanderingtrader.WanderingTrader>of(net.minecraft.world.entity.npc.wanderingtrader.WanderingTrader::new, MobCategory.CREATURE).sized(0.6F, 1.95F).clientTrackingRange(10));

    private final EntityType.EntityFactory<T> factory;
    private final MobCategory category;
    private final float width;
    private final float height;
    private final float eyeHeight;
    private final boolean fireImmune;
    private final int clientTrackingRange;
    private final int updateInterval;
    private final ResourceKey<EntityType<?>> key;

    public EntityType(EntityType.EntityFactory<T> factory, MobCategory category, float width, float height, float eyeHeight,
                      boolean fireImmune, int clientTrackingRange, int updateInterval, ResourceKey<EntityType<?>> key) {
        this.factory = factory;
        this.category = category;
        this.width = width;
        this.height = height;
        this.eyeHeight = eyeHeight;
        this.fireImmune = fireImmune;
        this.clientTrackingRange = clientTrackingRange;
        this.updateInterval = updateInterval;
        this.key = key;
    }
    private static <T extends Entity> EntityType<T> register(String name, EntityType.Builder<T> builder) {
        ResourceKey<EntityType<?>> key = ResourceKey.create(Registries.ENTITY_TYPE, Identifier.withDefaultNamespace(name));
        return Registry.register(BuiltInRegistries.ENTITY_TYPE, key, builder.build(key));
    }
    /** A new entity of this type in the level (not yet added to it); null for types with no factory. */
    public T create(Level level) {
        return factory == null ? null : factory.create(this, level);
    }
    public Holder.Reference<EntityType<?>> builtInRegistryHolder() {
        return BuiltInRegistries.ENTITY_TYPE.wrapAsHolder(this);
    }
    public MobCategory getCategory() { return category; }
    public float getWidth() { return width; }
    public float getHeight() { return height; }
    public float getEyeHeight() { return eyeHeight; }
    public boolean fireImmune() { return fireImmune; }
    public int clientTrackingRange() { return clientTrackingRange; }
    public int updateInterval() { return updateInterval; }
    public ResourceKey<EntityType<?>> key() { return key; }
    public String toString() {
        return "EntityType{" + (key == null ? "?" : key.identifier()) + "}";
    }

    public static class Builder<T extends Entity> {
        private final EntityType.EntityFactory<T> factory;
        private final MobCategory category;
        private float width = 0.6F;
        private float height = 1.8F;
        private Float eyeHeight;
        private boolean fireImmune;
        private int clientTrackingRange = 5;
        private int updateInterval = 3;
        private Builder(EntityType.EntityFactory<T> factory, MobCategory category) {
            this.factory = factory;
            this.category = category;
        }
        public static <T extends Entity> EntityType.Builder<T> of(EntityType.EntityFactory<T> factory, MobCategory category) {
            return new Builder<>(factory, category);
        }
        public static <T extends Entity> EntityType.Builder<T> createNothing(MobCategory category) {
            return new Builder<>(null, category);
        }
        public EntityType.Builder<T> sized(float width, float height) {
            this.width = width;
            this.height = height;
            return this;
        }
        public EntityType.Builder<T> eyeHeight(float eyeHeight) {
            this.eyeHeight = eyeHeight;
            return this;
        }
        public EntityType.Builder<T> fireImmune() {
            this.fireImmune = true;
            return this;
        }
        public EntityType.Builder<T> clientTrackingRange(int range) {
            this.clientTrackingRange = range;
            return this;
        }
        public EntityType.Builder<T> updateInterval(int interval) {
            this.updateInterval = interval;
            return this;
        }
        public EntityType<T> build(ResourceKey<EntityType<?>> key) {
            return new EntityType<>(factory, category, width, height, eyeHeight != null ? eyeHeight : height * 0.85F,
                    fireImmune, clientTrackingRange, updateInterval, key);
        }
    }
    public interface EntityFactory<T extends Entity> {
        T create(EntityType<T> type, Level level);
    }
}
