// Stand-in for the host (Minecraft / Fabric).
package net.minecraft.core;

import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import java.util.*;
import java.util.stream.Stream;

public interface Registry<T> extends HolderLookup.RegistryLookup<T>, Iterable<T> {
    ResourceKey<? extends Registry<T>> key();
    Holder.Reference<T> register(ResourceKey<T> key, T value);
    T getValue(Identifier id);
    T getValue(ResourceKey<T> key);
    Identifier getKey(T value);
    Optional<Holder.Reference<T>> get(Identifier id);
    Holder.Reference<T> wrapAsHolder(T value);
    boolean containsKey(Identifier id);
    Set<Identifier> keySet();
    Stream<T> stream();

    static <V, T extends V> T register(Registry<V> registry, Identifier id, T value) {
        return register(registry, ResourceKey.create(registry.key(), id), value);
    }
    static <V, T extends V> T register(Registry<V> registry, ResourceKey<V> key, T value) {
        registry.register(key, value);
        return value;
    }
    static <T> Holder.Reference<T> registerForHolder(Registry<T> registry, ResourceKey<T> key, T value) {
        return registry.register(key, value);
    }
}
