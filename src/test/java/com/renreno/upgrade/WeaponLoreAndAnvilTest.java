/*
 * Builds weapons with fittings through WeaponUpgradeData.add, then changes their enchantments or
 * combines them in a fresh AnvilMenu. It checks the resulting lore lines and upgrade lists. The
 * lore tests expect a "Fittings:" line, one indented line per fitting, then the enchantment names,
 * with any earlier lore kept after a blank line. The anvil helper packs the anvil's level cost
 * into the result's count, so one returned stack carries both the output and the cost.
 */
package com.renreno.upgrade;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import com.renreno.TestWorld;

import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.inventory.AnvilMenu;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.ItemLore;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.item.enchantment.ItemEnchantments;
import org.junit.jupiter.api.Test;

/** Weapon lore rebuilt when enchantments change (EnchantmentHelperMixin); anvil upgrade merge (AnvilMenuMixin). */
class WeaponLoreAndAnvilTest {
	private static Holder<Enchantment> enchantment(ResourceKey<Enchantment> key) {
		return Enchantments.REGISTRY.get(key).orElseThrow();
	}

	private static ItemStack fitted(Item weapon, WeaponUpgrade upgrade) {
		ItemStack stack = new ItemStack(weapon);
		WeaponUpgradeData.add(stack, upgrade);
		return stack;
	}

	private static List<String> lore(ItemStack stack) {
		// Missing lore gives an empty list; each line is flattened to its plain string.
		return stack.getOrDefault(DataComponents.LORE, ItemLore.EMPTY).lines().stream().map(Component::getString).toList();
	}

	private static ItemStack anvil(ItemStack base, ItemStack addition) {
		// Each call makes a new TestWorld only to borrow a player inventory for the menu.
		AnvilMenu menu = new AnvilMenu(1, new TestWorld().player.getInventory());
		menu.getSlot(0).set(base);
		menu.getSlot(1).set(addition);
		ItemStack result = menu.getSlot(2).getItem();
		// An empty result is returned as is and so loses the cost; a non-empty result with cost 0
		// would also come back empty, since a count of 0 makes an empty stack.
		return result.isEmpty() ? result : result.copyWithCount(menu.getCost());
	}

	@Test
	void updatingEnchantmentsRebuildsUpgradeLore() {
		ItemStack bow = fitted(Items.BOW, WeaponUpgrade.PRECISION_FITTING);
		// updateEnchantments does not check that Quick Charge suits a bow, and the rebuilt lore
		// lists it anyway.
		EnchantmentHelper.updateEnchantments(bow, e -> e.set(enchantment(Enchantments.QUICK_CHARGE), 2));
		assertEquals(List.of("Fittings:", " Precision Fitting", "Quick Charge II"), lore(bow));
	}

	@Test
	void originalLoreKeptOnceBelowAndPlainWeaponUntouched() {
		ItemStack bow = new ItemStack(Items.BOW);
		bow.set(DataComponents.LORE, new ItemLore(List.of(Component.literal("Old tale"))));
		WeaponUpgradeData.add(bow, WeaponUpgrade.SWIFT_FITTING);
		ItemEnchantments.Mutable looting = new ItemEnchantments.Mutable(ItemEnchantments.EMPTY);
		looting.set(enchantment(Enchantments.LOOTING), 3);
		// Two updates in a row, first to none and then to Looting III, check that the old lore is
		// carried once and not stacked again on each rebuild.
		EnchantmentHelper.setEnchantments(bow, ItemEnchantments.EMPTY);
		EnchantmentHelper.setEnchantments(bow, looting.toImmutable());
		assertEquals(List.of("Fittings:", " Swift Fitting", "Looting III", "", "Old tale"), lore(bow));

		ItemStack plain = new ItemStack(Items.BOW);
		plain.set(DataComponents.LORE, new ItemLore(List.of(Component.literal("Old tale"))));
		// Without fittings, the enchantment change must leave the lore as it was and add neither a
		// tooltip-display nor a custom-data component.
		EnchantmentHelper.setEnchantments(plain, looting.toImmutable());
		assertEquals(List.of("Old tale"), lore(plain));
		assertFalse(plain.has(DataComponents.TOOLTIP_DISPLAY) || plain.has(DataComponents.CUSTOM_DATA));
	}

	@Test
	void anvilMergesUpgradesOfTwoBows() {
		ItemStack result = anvil(fitted(Items.BOW, WeaponUpgrade.PRECISION_FITTING), fitted(Items.BOW, WeaponUpgrade.SWIFT_FITTING));
		// The base's fitting comes first, then the addition's; the count of 1 is the anvil cost.
		assertEquals(List.of(WeaponUpgrade.PRECISION_FITTING, WeaponUpgrade.SWIFT_FITTING), WeaponUpgradeData.getAll(result));
		assertEquals(1, result.getCount());
	}

	@Test
	void anvilKeepsVanillaResultAndEmptiesTetherRuleBreakWithCostZero() {
		ItemStack enchanted = fitted(Items.CROSSBOW, WeaponUpgrade.LINGERING_FITTING);
		EnchantmentHelper.updateEnchantments(enchanted, e -> e.set(enchantment(Enchantments.QUICK_CHARGE), 2));
		ItemStack result = anvil(fitted(Items.CROSSBOW, WeaponUpgrade.FOCUS_FITTING), enchanted);
		assertEquals(List.of(WeaponUpgrade.FOCUS_FITTING, WeaponUpgrade.LINGERING_FITTING), WeaponUpgradeData.getAll(result));
		// A count of 2 is the anvil cost here, and Quick Charge II in the lore shows the vanilla
		// enchantment transfer still took place.
		assertEquals(2, result.getCount());
		assertTrue(lore(result).contains("Quick Charge II"));

		// The menu is used directly because anvil() returns an empty result without its cost, and
		// this case must also show the cost set to 0.
		AnvilMenu menu = new AnvilMenu(1, new TestWorld().player.getInventory());
		menu.getSlot(0).set(fitted(Items.CROSSBOW, WeaponUpgrade.TETHER_RIG));
		menu.getSlot(1).set(enchanted);
		assertTrue(menu.getSlot(2).getItem().isEmpty());
		assertEquals(0, menu.getCost());
		// A bow and a crossbow are different items, so vanilla gives no result, and the fittings
		// do not change that.
		assertTrue(anvil(fitted(Items.BOW, WeaponUpgrade.PRECISION_FITTING), fitted(Items.CROSSBOW, WeaponUpgrade.SWIFT_FITTING)).isEmpty());
	}
}
