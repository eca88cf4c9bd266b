// Stand-in for the host (Minecraft / Fabric).
package net.minecraft.tags;

import net.minecraft.core.Registry;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import java.util.*;

/** Tag membership is kept in a static stand-in store: empty until something adds values. */
public record TagKey<T>(ResourceKey<? extends Registry<T>> registry, Identifier location) {
    private static final Map<TagKey<?>, Set<Object>> STORE = new HashMap<>();

    public static <T> TagKey<T> create(ResourceKey<? extends Registry<T>> registry, Identifier location) {
        return new TagKey<>(registry, location);
    }
    @SafeVarargs
    public final void add(T... values) {
        // Members match by identity, while the game fills tags from data pack files.
        Set<Object> members = STORE.computeIfAbsent(this, tag -> Collections.newSetFromMap(new IdentityHashMap<>()));
        members.addAll(Arrays.asList(values));
    }
    public void remove(T value) {
        Set<Object> members = STORE.get(this);
        if (members != null) {
            members.remove(value);
        }
    }
    public boolean contains(T value) {
        return STORE.getOrDefault(this, Set.of()).contains(value);
    }
}
