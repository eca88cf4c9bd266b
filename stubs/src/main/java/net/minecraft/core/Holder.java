// Stand-in for the host (Minecraft / Fabric).
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;

public interface Holder<T> {
    T value();

    default boolean is(TagKey<T> tag) {
        return tag.contains(value());
    }

    static <T> Holder<T> direct(T value) {
        // Minecraft returns a Holder.Direct here; this stub returns a Reference whose key is null.
        return new Reference<>(null, value);
    }

    class Reference<T> implements Holder<T> {
        private final ResourceKey<T> key;
        private final T value;

        public Reference(ResourceKey<T> key, T value) {
            this.key = key;
            this.value = value;
        }
        public ResourceKey<T> key() {
            return key;
        }
        @Override public T value() {
            return value;
        }
        @Override public String toString() {
            return "Reference{" + (key == null ? "unregistered" : key.identifier()) + "=" + value + "}";
        }
    }
}
