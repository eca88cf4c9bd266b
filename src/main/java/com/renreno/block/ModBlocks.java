/*
 * Registers one block, the temporary light, in a static field when the class loads. initialize
 * only logs, but calling it makes sure that registration has happened.
 */
package com.renreno.block;

import com.renreno.TheRenreNo;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.PushReaction;

public final class ModBlocks {
	private static final Identifier TEMPORARY_LIGHT_ID = TheRenreNo.id("temporary_light");
	/**
	 * The key given to setId must use the same identifier as the registry entry below.
	 */
	private static final ResourceKey<Block> TEMPORARY_LIGHT_KEY = ResourceKey.create(
			Registries.BLOCK,
			TEMPORARY_LIGHT_ID
	);
	/**
	 * The block has no collision, occlusion or loot, and is replaceable so other blocks can be
	 * placed into it. It gives a constant light level of 14, and PushReaction.BLOCK stops pistons
	 * from moving it.
	 */
	public static final Block TEMPORARY_LIGHT = Registry.register(
			BuiltInRegistries.BLOCK,
			TEMPORARY_LIGHT_ID,
			new TemporaryLightBlock(BlockBehaviour.Properties.of()
					.setId(TEMPORARY_LIGHT_KEY)
					.noCollision()
					.noOcclusion()
					.noLootTable()
					.replaceable()
					.lightLevel(state -> 14)
					.pushReaction(PushReaction.BLOCK))
	);

	private ModBlocks() {
	}

	public static void initialize() {
		TheRenreNo.LOGGER.info("Registering blocks for {}", TheRenreNo.MOD_ID);
	}
}
