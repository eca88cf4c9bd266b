/*
 * Checks the pools added to built-in loot tables by building each table through LootTableEvents
 * from an empty table and rolling it 2000 times with a fixed seed. It averages the count of each
 * item per roll and compares that average to an expected value within a tolerance. Tables from
 * data packs or replaced tables, and vanilla tables with no match, must come out with no pools.
 */
package com.renreno.loot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.renreno.TestWorld;
import com.renreno.item.ModItems;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import net.fabricmc.fabric.api.loot.v3.LootTableEvents;
import net.fabricmc.fabric.api.loot.v3.LootTableSource;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import org.junit.jupiter.api.Test;

/** Built-in loot tables get pools (pack seals, warden sculk soul with looting bonus, fittings); other tables are left alone. */
class ModLootPoolsTest {
	/**
	 * 2000 rolls keep the measured averages within the tolerances used below, which are 0.04 and
	 * 0.06.
	 */
	private static final int ROLLS = 2000;

	/**
	 * The base is LootTable.lootTable() with no pools, so any pool found afterwards was added by
	 * the event.
	 */
	private static LootTable build(String path, LootTableSource source) {
		return LootTableEvents.buildTable(ResourceKey.create(Registries.LOOT_TABLE, Identifier.withDefaultNamespace(path)),
				LootTable.lootTable(), source, RegistryAccess.BUILTIN);
	}

	/** Item counts over ROLLS rolls of the built-in table. */
	private static Map<Item, Integer> roll(String path, ServerLevel level, Entity attacker) {
		LootTable table = build(path, LootTableSource.VANILLA);
		Map<Item, Integer> totals = new HashMap<>();
		// The fixed seed 41 gives the same draws on every run. The player is passed as the
		// attacking entity, whose held weapon the looting test changes.
		LootContext context = new LootContext(level, RandomSource.create(41), Map.of(LootContextParams.ATTACKING_ENTITY, attacker));
		for (int i = 0; i < ROLLS; i++) {
			for (ItemStack stack : table.getRandomItems(context)) {
				// Sums stack counts, so a roll that drops 2 items adds 2; the result divided by
				// ROLLS is an average per roll, not a plain chance.
				totals.merge(stack.getItem(), stack.getCount(), Integer::sum);
			}
		}
		return totals;
	}

	private static void assertDropsAtChance(TestWorld world, String path, Item item, double chance) {
		Map<Item, Integer> totals = roll(path, world.level, world.player);
		// The added pool must be the only thing in the table, so exactly one item kind may appear.
		assertEquals(List.of(item), List.copyOf(totals.keySet()), path);
		// For example, 0.35 means about 700 seals over 2000 rolls, and anything from 0.31 to 0.39
		// passes.
		assertEquals(chance, totals.get(item) / (double) ROLLS, 0.04, path);
	}

	@Test
	void villageChestDropsPackSeals() {
		assertDropsAtChance(new TestWorld(), "chests/village/village_fletcher", ModItems.PACK_SEAL, 0.35);
	}

	@Test
	void eachBuiltInTableGetsItsItemAndOthersAreLeftAlone() {
		TestWorld world = new TestWorld();
		Stream.of("armorer", "butcher", "desert_house", "fisher", "fletcher", "mason", "plains_house", "savanna_house",
				"shepherd", "snowy_house", "taiga_house", "temple", "toolsmith", "weaponsmith", "tannery")
				.forEach(name -> assertDropsAtChance(world, "chests/village/village_" + name, ModItems.PACK_SEAL, 0.35));
		assertDropsAtChance(world, "chests/desert_pyramid", ModItems.PRECISION_FITTING, 0.125);
		assertDropsAtChance(world, "chests/igloo_chest", ModItems.LINGERING_FITTING, 0.5);
		assertDropsAtChance(world, "chests/jungle_temple", ModItems.MOBILITY_FITTING, 0.3);
		assertDropsAtChance(world, "chests/pillager_outpost", ModItems.FOCUS_FITTING, 0.5);
		assertDropsAtChance(world, "gameplay/piglin_bartering", ModItems.SWIFT_FITTING, 0.05);
		// The same path from a data pack, the warden table when replaced, and a vanilla table with
		// no added pool must each end up with no pools.
		assertTrue(build("chests/village/village_fletcher", LootTableSource.DATA_PACK).getPools().isEmpty());
		assertTrue(build("entities/warden", LootTableSource.REPLACED).getPools().isEmpty());
		assertTrue(build("chests/simple_dungeon", LootTableSource.VANILLA).getPools().isEmpty());
	}

	@Test
	void wardenAlwaysDropsSculkSoulAndLootingAddsMore() {
		TestWorld world = new TestWorld();
		// Without looting, the warden averages 1.1 souls per kill, about 2200 over 2000 rolls.
		assertEquals(1.1, roll("entities/warden", world.level, world.player).get(ModItems.SCULK_SOUL) / (double) ROLLS, 0.04);
		ItemStack weapon = new ItemStack(Items.BOW);
		EnchantmentHelper.updateEnchantments(weapon, enchantments -> enchantments.set(
				RegistryAccess.BUILTIN.lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(Enchantments.LOOTING), 3));
		world.player.setItemInHand(net.minecraft.world.InteractionHand.MAIN_HAND, weapon);
		// With Looting III on the held bow, the average rises to 1.85, about 3700 souls, checked
		// with the wider tolerance of 0.06.
		assertEquals(1.85, roll("entities/warden", world.level, world.player).get(ModItems.SCULK_SOUL) / (double) ROLLS, 0.06);
	}
}
