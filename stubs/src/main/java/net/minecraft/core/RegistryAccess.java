// Stand-in for the host (Minecraft / Fabric).
package net.minecraft.core;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.enchantment.Enchantments;

public interface RegistryAccess extends HolderLookup.Provider {
    /** Serves the built-in registries plus the stand-in's enchantment registry. */
    RegistryAccess BUILTIN = new RegistryAccess() {
        @Override
        @SuppressWarnings("unchecked")
        public <T> HolderLookup.RegistryLookup<T> lookupOrThrow(ResourceKey<? extends Registry<? extends T>> registryKey) {
            // In the game enchantments are data-driven, absent from BuiltInRegistries; this lookup
            // serves them from Enchantments.REGISTRY instead.
            Registry<?> registry = registryKey.equals(Registries.ENCHANTMENT)
                    ? Enchantments.REGISTRY
                    : BuiltInRegistries.REGISTRY.getValue(registryKey.identifier());
            if (registry == null) {
                throw new IllegalStateException("Missing registry: " + registryKey.identifier());
            }
            return (HolderLookup.RegistryLookup<T>) registry;
        }
    };
}
