/*
 * Adds extra pools to built-in vanilla loot tables through Fabric's loot table modify event, which
 * initialize registers. The callback checks each table key against a set of village chests and
 * against single keys for the warden, several structure chests and piglin bartering, and appends
 * one pool per match. These pools roll alongside the table's existing ones, so they add to the
 * normal loot rather than replace it. Tables whose source is not built-in, such as data pack
 * replacements, are left unchanged.
 */
package com.renreno.loot;

import com.renreno.item.ModItems;

import java.util.Set;

import net.fabricmc.fabric.api.loot.v3.LootTableEvents;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.predicates.LootItemRandomChanceCondition;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;

public final class ModLoot {
    /**
     * Each of these village chest tables gains a pool with a 35% chance of one pack seal.
     */
    private static final Set<ResourceKey<LootTable>> VILLAGE_CHESTS = Set.of(
        villageChest("village_armorer"),
        villageChest("village_butcher"),
        villageChest("village_desert_house"),
        villageChest("village_fisher"),
        villageChest("village_fletcher"),
        villageChest("village_mason"),
        villageChest("village_plains_house"),
        villageChest("village_savanna_house"),
        villageChest("village_shepherd"),
        villageChest("village_snowy_house"),
        villageChest("village_taiga_house"),
        villageChest("village_temple"),
        villageChest("village_toolsmith"),
        villageChest("village_weaponsmith"),
        villageChest("village_tannery")
    );
    private static final ResourceKey<LootTable> WARDEN = ResourceKey.create(
        Registries.LOOT_TABLE,
        Identifier.fromNamespaceAndPath("minecraft", "entities/warden")
    );
    private static final ResourceKey<LootTable> DESERT_PYRAMID = chest("desert_pyramid");
    private static final ResourceKey<LootTable> IGLOO = chest("igloo_chest");
    private static final ResourceKey<LootTable> JUNGLE_PYRAMID = chest("jungle_temple");
    private static final ResourceKey<LootTable> PILLAGER_OUTPOST = chest("pillager_outpost");
    private static final ResourceKey<LootTable> PIGLIN_BARTERING = ResourceKey.create(
        Registries.LOOT_TABLE,
        Identifier.fromNamespaceAndPath("minecraft", "gameplay/piglin_bartering")
    );
    /**
     * Chances per pool roll are 1/8 = 0.125, 2/4 = 0.5, 3/10 = 0.3, 2/4 = 0.5 and 1/20 = 0.05.
     */
    private static final float DESERT_PRECISION_FITTING_CHANCE = 1.0F / 8.0F;
    private static final float IGLOO_LINGERING_FITTING_CHANCE = 2.0F / 4.0F;
    private static final float JUNGLE_MOBILITY_FITTING_CHANCE = 3.0F / 10.0F;
    private static final float OUTPOST_FOCUS_FITTING_CHANCE = 2.0F / 4.0F;
    private static final float BARTERING_SWIFT_FITTING_CHANCE = 1.0F / 20.0F;

    private ModLoot() {}

    /**
     * Each call registers another listener, so calling it twice would add every pool twice. It
     * should run once during mod setup, before tables load.
     */
    public static void initialize() {
        LootTableEvents.MODIFY.register((key, tableBuilder, source, registries) -> {
            if (source.isBuiltin() && VILLAGE_CHESTS.contains(key)) {
                tableBuilder.withPool(LootPool.lootPool()
                    .setRolls(ConstantValue.exactly(1))
                    .when(LootItemRandomChanceCondition.randomChance(0.35F))
                    .add(LootItem.lootTableItem(ModItems.PACK_SEAL)));
            }

            // The warden pool has no chance condition, so each roll of the warden's drop table
            // yields one sculk soul, plus extras from the attacker's Looting level. The Looting
            // holder is looked up from the registries passed to the event, and the lookup throws
            // if it is missing.
            if (source.isBuiltin() && key.equals(WARDEN)) {
                tableBuilder.withPool(LootPool.lootPool()
                    .setRolls(ConstantValue.exactly(1))
                    .add(LootItem.lootTableItem(ModItems.SCULK_SOUL)
                        .apply(AttackerLootingBonus.builder(
                            registries.lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(Enchantments.LOOTING)
                        ))));
            }

            if (source.isBuiltin() && key.equals(DESERT_PYRAMID)) {
                addChance(tableBuilder, ModItems.PRECISION_FITTING, DESERT_PRECISION_FITTING_CHANCE);
            }
            if (source.isBuiltin() && key.equals(IGLOO)) {
                addChance(tableBuilder, ModItems.LINGERING_FITTING, IGLOO_LINGERING_FITTING_CHANCE);
            }
            if (source.isBuiltin() && key.equals(JUNGLE_PYRAMID)) {
                addChance(tableBuilder, ModItems.MOBILITY_FITTING, JUNGLE_MOBILITY_FITTING_CHANCE);
            }
            if (source.isBuiltin() && key.equals(PILLAGER_OUTPOST)) {
                addChance(tableBuilder, ModItems.FOCUS_FITTING, OUTPOST_FOCUS_FITTING_CHANCE);
            }
            // Bartering gets a 5% pool on top of the normal barter pick, so a trade can give the
            // fitting as well as its usual item.
            if (source.isBuiltin() && key.equals(PIGLIN_BARTERING)) {
                addChance(tableBuilder, ModItems.SWIFT_FITTING, BARTERING_SWIFT_FITTING_CHANCE);
            }
        });
    }

    /**
     * Appends a pool of one roll that yields the item only when a random roll falls under chance.
     * For example, 0.3 gives the item about three times in ten.
     */
    private static void addChance(LootTable.Builder tableBuilder,
                                  Item item,
                                  float chance) {
        tableBuilder.withPool(LootPool.lootPool()
            .setRolls(ConstantValue.exactly(1))
            .when(LootItemRandomChanceCondition.randomChance(chance))
            .add(LootItem.lootTableItem(item)));
    }

    /**
     * Builds the key of a vanilla village chest table. For example, "village_fletcher" becomes
     * minecraft:chests/village/village_fletcher.
     */
    private static ResourceKey<LootTable> villageChest(String name) {
        return ResourceKey.create(Registries.LOOT_TABLE, Identifier.fromNamespaceAndPath("minecraft", "chests/village/" + name));
    }

    /**
     * Builds the key of another vanilla chest table the same way. For example, "igloo_chest"
     * becomes minecraft:chests/igloo_chest.
     */
    private static ResourceKey<LootTable> chest(String name) {
        return ResourceKey.create(Registries.LOOT_TABLE, Identifier.fromNamespaceAndPath("minecraft", "chests/" + name));
    }
}
