// Stand-in for the host (Minecraft / Fabric).
package net.minecraft.world.item.enchantment;

import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public class Enchantments {
    /** The stand-in's enchantment registry, served by RegistryAccess.BUILTIN. */
    public static final Registry<Enchantment> REGISTRY = new MappedRegistry<>(Registries.ENCHANTMENT);
    public static final ResourceKey<Enchantment> LOOTING = register("looting", 3);
    public static final ResourceKey<Enchantment> QUICK_CHARGE = register("quick_charge", 3);
    public static final ResourceKey<Enchantment> INFINITY = register("infinity", 1);
    public static final ResourceKey<Enchantment> MULTISHOT = register("multishot", 1);

    /**
     * Builds each value here; in Minecraft this class only declares keys and enchantments come
     * from data packs.
     */
    private static ResourceKey<Enchantment> register(String name, int maxLevel) {
        ResourceKey<Enchantment> key = ResourceKey.create(Registries.ENCHANTMENT, Identifier.withDefaultNamespace(name));
        REGISTRY.register(key, new Enchantment(Component.translatable("enchantment.minecraft." + name), maxLevel));
        return key;
    }
}
