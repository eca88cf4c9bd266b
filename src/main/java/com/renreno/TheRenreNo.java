/*
 * Mod entry point. onInitialize registers blocks, block entities, entities, effects, helper
 * utilities, items, creative tabs, loot and networking, and forces the fletching menu type to
 * register. It then hooks a block-use callback so that right-clicking a vanilla fletching table
 * opens the mod's fletching menu instead of the table's normal behaviour. The id helper builds
 * identifiers in the mod namespace, and the registration classes use it for their entries.
 */
package com.renreno;

import com.renreno.block.ModBlocks;
import com.renreno.block.entity.ModBlockEntities;
import com.renreno.effect.ModEffects;
import com.renreno.entity.AnchorControlUtil;
import com.renreno.entity.EchoUtil;
import com.renreno.entity.FractureUtil;
import com.renreno.entity.ModEntities;
import com.renreno.entity.TetherRigUtil;
import com.renreno.entity.ThornWoundUtil;
import com.renreno.entity.VirtualRedstoneUtil;
import com.renreno.fletching.FletchingTableMenu;
import com.renreno.fletching.ModMenuTypes;
import com.renreno.item.ModItemGroups;
import com.renreno.item.ModItems;
import com.renreno.loot.ModLoot;
import com.renreno.network.ModNetworking;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.level.block.Blocks;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class TheRenreNo implements ModInitializer {
	public static final String MOD_ID = "thearcheryupdate";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	@Override
	public void onInitialize() {
		// Each initialize call forces its class to load, so the static registration fields of that
		// class run at this point.
		ModBlocks.initialize();
		ModBlockEntities.initialize();
		ModEntities.initialize();
		ModEffects.initialize();
		AnchorControlUtil.initialize();
		ThornWoundUtil.initialize();
		FractureUtil.initialize();
		VirtualRedstoneUtil.initialize();
		EchoUtil.initialize();
		TetherRigUtil.initialize();
		ModItems.initialize();
		ModItemGroups.initialize();
		ModLoot.initialize();
		ModNetworking.initialize();
		// Touch the menu type so its registration runs during initialization
		ModMenuTypes.FLETCHING_TABLE.toString();
		registerFletchingTableInteraction();
		LOGGER.info("The Archery Update is ready.");
	}

	private static void registerFletchingTableInteraction() {
		UseBlockCallback.EVENT.register(
				(player, level, hand, hitResult) -> {
					// Every block use on both sides passes through this callback, so any block
					// other than a fletching table returns PASS and keeps its normal handling.
					if (!level.getBlockState(hitResult.getBlockPos()).is(Blocks.FLETCHING_TABLE)) {
						return InteractionResult.PASS;
					}
					// As with any block, spectators and sneaking players holding an item leave it to
					// normal use handling, so sneak-placing against the table still works.
					if (player.isSpectator() || player.isSecondaryUseActive()
							&& !(player.getMainHandItem().isEmpty() && player.getOffhandItem().isEmpty())) {
						return InteractionResult.PASS;
					}
					// Only the server opens the menu. The client also returns SUCCESS, so both
					// sides treat the click as consumed and no further use handling runs.
					if (!level.isClientSide()) {
						player.openMenu(new SimpleMenuProvider(
								(containerId, inventory, ignoredPlayer) -> new FletchingTableMenu(containerId, inventory),
								Component.translatable("container.thearcheryupdate.fletching_table")));
					}
					return InteractionResult.SUCCESS;
				}
		);
	}

	/**
	 * Builds an identifier in the mod namespace; for example, id("temporary_light") gives
	 * thearcheryupdate:temporary_light.
	 */
	public static Identifier id(final String path) {
		return Identifier.fromNamespaceAndPath(MOD_ID, path);
	}
}
