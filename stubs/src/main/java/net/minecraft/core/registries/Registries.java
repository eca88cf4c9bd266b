// Stand-in for the host (Minecraft / Fabric): generated skeleton.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.storage.loot.LootTable;
import java.util.*;
import java.util.function.*;

public class Registries {
    public static final ResourceKey<Registry<Block>> BLOCK = null;
    public static final ResourceKey<Registry<Item>> ITEM = null;
    public static final ResourceKey<Registry<EntityType<?>>> ENTITY_TYPE = null;
    public static final ResourceKey<Registry<MobEffect>> MOB_EFFECT = null;
    public static final ResourceKey<Registry<Enchantment>> ENCHANTMENT = null;
    public static final ResourceKey<Registry<LootTable>> LOOT_TABLE = null;
}
