/*
 * Builds creative tabs with default display parameters and compares their item lists. The mod's
 * own tab must hold exactly the items registered under the mod id, with the quiver first and the
 * sculk soul last. Vanilla tabs must show mod items in unbroken runs right after chosen anchor
 * items, each run followed by the vanilla item that normally came next.
 */
package com.renreno.item;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.renreno.TheRenreNo;

import java.util.HashSet;
import java.util.List;
import java.util.stream.Stream;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import org.junit.jupiter.api.Test;

/** The mod's creative tab lists its items; the combat, ingredients and tools tabs get them at the named places. */
class ModItemGroupsContentsTest {
	/**
	 * buildContents has to run before getDisplayItems, or the list read back would not reflect the
	 * display parameters passed here.
	 */
	private static List<Item> build(CreativeModeTab tab) {
		tab.buildContents(new CreativeModeTab.ItemDisplayParameters());
		return tab.getDisplayItems().stream().map(ItemStack::getItem).toList();
	}

	private static List<Item> vanilla(ResourceKey<CreativeModeTab> key) {
		return build(BuiltInRegistries.CREATIVE_MODE_TAB.getValue(key.identifier()));
	}

	/**
	 * Slices count items after the first occurrence of the anchor. If the anchor is missing,
	 * indexOf gives -1 and the slice starts at index 0, so the comparison fails on the wrong items
	 * instead of throwing. subList throws if start + count runs past the end.
	 */
	private static List<Item> after(List<Item> items, Item anchor, int count) {
		int start = items.indexOf(anchor) + 1;
		return items.subList(start, start + count);
	}

	@Test
	void modTabListsEveryModItemOnce() {
		List<Item> items = build(ModItemGroups.ARCHERY_UPDATE);
		List<Item> registered = BuiltInRegistries.ITEM.stream()
				.filter(item -> BuiltInRegistries.ITEM.getKey(item).getNamespace().equals(TheRenreNo.MOD_ID)).toList();
		// The size check catches a duplicate entry that the set comparison on the next line would
		// hide.
		assertEquals(registered.size(), items.size());
		assertEquals(new HashSet<>(registered), new HashSet<>(items));
		assertEquals(ModItems.QUIVER, items.getFirst());
		assertEquals(ModItems.SCULK_SOUL, items.getLast());
	}

	@Test
	void vanillaTabsGetModItemsAtTheirAnchors() {
		List<Item> combat = vanilla(CreativeModeTabs.COMBAT);
		// The span of 14 has to equal the number of special arrows plus one for the trailing wind
		// charge. The 7 below likewise covers the fittings plus the smithing template, and the 34
		// covers the whole portable equipment list, so adding an item means raising the matching
		// number.
		assertEquals(Stream.concat(ModItems.SPECIAL_ARROWS_IN_CREATIVE_ORDER.stream(), Stream.of(Items.WIND_CHARGE)).toList(),
				after(combat, Items.SPECTRAL_ARROW, 14));
		List<Item> ingredients = vanilla(CreativeModeTabs.INGREDIENTS);
		assertEquals(List.of(ModItems.PACK_SEAL, Items.SLIME_BALL), after(ingredients, Items.NETHERITE_INGOT, 2));
		assertEquals(List.of(ModItems.SCULK_SOUL, Items.ECHO_SHARD), after(ingredients, Items.PHANTOM_MEMBRANE, 2));
		assertEquals(Stream.concat(ModItems.FITTINGS_IN_CREATIVE_ORDER.stream(), Stream.of(Items.NETHERITE_UPGRADE_SMITHING_TEMPLATE)).toList(),
				after(ingredients, Items.ECHO_SHARD, 7));
		assertEquals(ModItems.PORTABLE_EQUIPMENT_IN_CREATIVE_ORDER, after(vanilla(CreativeModeTabs.TOOLS_AND_UTILITIES), Items.DYED_BUNDLE.black(), 34));
	}
}
