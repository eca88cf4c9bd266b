/*
 * Checks in one test that starting the mod left its registrations and hooks in place. It counts
 * entries under the mod's namespace in several built-in registries, looks up the menu and creative
 * tab by id, and probes server receivers, key mappings, HUD elements, entity renderers, the menu
 * screen and the anvil mixin.
 */
package com.renreno;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;

import com.renreno.fletching.ModMenuTypes;
import com.renreno.item.ModItemGroups;
import com.renreno.network.CycleCreativeStorageSelectionPayload;
import com.renreno.network.CycleHeldQuiverSelectionPayload;
import com.renreno.network.CycleStorageSelectionPayload;

import net.fabricmc.fabric.api.client.keymapping.v1.KeyMappingHelper;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.inventory.AnvilMenu;
import org.junit.jupiter.api.Test;

/** The loader stand-in has read fabric.mod.json, applied the mixins and called both entry points. */
class StartTest {
	/**
	 * Counts only ids whose namespace equals the mod id, so vanilla entries in the same registry
	 * are left out.
	 */
	private static long modEntries(Registry<?> registry) {
		return registry.keySet().stream().filter(id -> id.getNamespace().equals(TheRenreNo.MOD_ID)).count();
	}

	@Test
	void startRegistersEverythingOnBothSidesWithMixinsApplied() {
		// These are exact counts, so adding or removing any item, block, entity type or effect
		// means updating the expected numbers.
		assertEquals(55, modEntries(BuiltInRegistries.ITEM));
		assertEquals(1, modEntries(BuiltInRegistries.BLOCK));
		assertEquals(1, modEntries(BuiltInRegistries.BLOCK_ENTITY_TYPE));
		assertEquals(14, modEntries(BuiltInRegistries.ENTITY_TYPE));
		assertEquals(3, modEntries(BuiltInRegistries.MOB_EFFECT));
		assertEquals(ModMenuTypes.FLETCHING_TABLE, BuiltInRegistries.MENU.getValue(TheRenreNo.id("fletching_table")));
		assertEquals(ModItemGroups.ARCHERY_UPDATE, BuiltInRegistries.CREATIVE_MODE_TAB.getValue(TheRenreNo.id("archery_update")));
		assertTrue(ServerPlayNetworking.hasGlobalReceiver(CycleStorageSelectionPayload.TYPE));
		assertTrue(ServerPlayNetworking.hasGlobalReceiver(CycleCreativeStorageSelectionPayload.TYPE));
		assertTrue(ServerPlayNetworking.hasGlobalReceiver(CycleHeldQuiverSelectionPayload.TYPE));
		// This counts every key mapping in the helper, not only the mod's, so any other
		// registration would break the expected 2.
		assertEquals(2, KeyMappingHelper.KEY_MAPPINGS.size());
		assertEquals(2, HudElementRegistry.ELEMENTS.stream().filter(e -> e.id().getNamespace().equals(TheRenreNo.MOD_ID)).count());
		// Renderers are built fresh and filtered to mod entity types; matching the 14 entity types
		// counted above means each mod entity type has a renderer.
		assertEquals(14, EntityRenderers.createEntityRenderers(new EntityRendererProvider.Context()).keySet().stream()
				.filter(type -> BuiltInRegistries.ENTITY_TYPE.getKey(type).getNamespace().equals(TheRenreNo.MOD_ID)).count());
		assertNotNull(MenuScreens.getConstructor(ModMenuTypes.FLETCHING_TABLE));
		// Mixin-merged methods show up among AnvilMenu's declared methods, so finding one named
		// with mergeBowUpgrades shows the anvil mixin was applied.
		assertTrue(Arrays.stream(AnvilMenu.class.getDeclaredMethods()).anyMatch(m -> m.getName().contains("mergeBowUpgrades")));
	}
}
