// Stand-in for the host (Minecraft / Fabric): generated skeleton.
package net.minecraft.world.entity;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;
import java.util.*;
import java.util.function.*;

public class EntityType<T extends Entity> {
    public Holder.Reference<EntityType<?>> builtInRegistryHolder() {
        throw new UnsupportedOperationException("stand-in");
    }
    public static class Builder<T extends Entity> {
        public static <T extends Entity> EntityType.Builder<T> of(EntityType.EntityFactory<T> arg0, MobCategory arg1) {
            throw new UnsupportedOperationException("stand-in");
        }
        public EntityType.Builder<T> sized(float arg0, float arg1) {
            throw new UnsupportedOperationException("stand-in");
        }
        public EntityType.Builder<T> clientTrackingRange(int arg0) {
            throw new UnsupportedOperationException("stand-in");
        }
        public EntityType.Builder<T> updateInterval(int arg0) {
            throw new UnsupportedOperationException("stand-in");
        }
        public EntityType<T> build(ResourceKey<EntityType<?>> arg0) {
            throw new UnsupportedOperationException("stand-in");
        }
    }
    public interface EntityFactory<T extends Entity> {
        T create(EntityType<T> arg0, Level arg1);
    }
}
