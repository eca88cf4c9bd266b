// Stand-in for the host (Minecraft / Fabric).
package net.minecraft.core;

import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import java.util.*;
import java.util.stream.Stream;

public class MappedRegistry<T> implements Registry<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final Map<Identifier, Holder.Reference<T>> byId = new LinkedHashMap<>();
    private final Map<T, Holder.Reference<T>> byValue = new IdentityHashMap<>();

    public MappedRegistry(ResourceKey<? extends Registry<T>> key) {
        this.key = key;
    }
    @Override public ResourceKey<? extends Registry<T>> key() {
        return key;
    }
    @Override public Holder.Reference<T> register(ResourceKey<T> entryKey, T value) {
        // Only a repeated id is rejected; Minecraft also rejects a repeated value and any write
        // once the registry is frozen.
        if (byId.containsKey(entryKey.identifier())) {
            throw new IllegalStateException("Duplicate registration of " + entryKey.identifier() + " in " + key.identifier());
        }
        Holder.Reference<T> holder = new Holder.Reference<>(entryKey, value);
        byId.put(entryKey.identifier(), holder);
        byValue.put(value, holder);
        return holder;
    }
    @Override public T getValue(Identifier id) {
        Holder.Reference<T> holder = byId.get(id);
        return holder == null ? null : holder.value();
    }
    @Override public T getValue(ResourceKey<T> entryKey) {
        return getValue(entryKey.identifier());
    }
    @Override public Identifier getKey(T value) {
        Holder.Reference<T> holder = byValue.get(value);
        return holder == null ? null : holder.key().identifier();
    }
    @Override public Optional<Holder.Reference<T>> get(Identifier id) {
        return Optional.ofNullable(byId.get(id));
    }
    @Override public Optional<Holder.Reference<T>> get(ResourceKey<T> entryKey) {
        return get(entryKey.identifier());
    }
    @Override public Holder.Reference<T> wrapAsHolder(T value) {
        Holder.Reference<T> holder = byValue.get(value);
        // Minecraft returns a Holder.Direct for an unregistered value; here it is a Reference with
        // a null key.
        return holder != null ? holder : new Holder.Reference<>(null, value);
    }
    @Override public boolean containsKey(Identifier id) {
        return byId.containsKey(id);
    }
    @Override public Set<Identifier> keySet() {
        return Collections.unmodifiableSet(byId.keySet());
    }
    @Override public Stream<T> stream() {
        return byId.values().stream().map(Holder.Reference::value);
    }
    @Override public Iterator<T> iterator() {
        return stream().iterator();
    }
    @Override public String toString() {
        return "Registry[" + key.identifier() + "]";
    }
}
