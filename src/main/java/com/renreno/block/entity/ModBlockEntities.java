/*
 * Registers the block entity type for the temporary light and ties it to
 * ModBlocks.TEMPORARY_LIGHT. Reading that field loads ModBlocks first, so the block exists before
 * this type is built. initialize only logs.
 */
package com.renreno.block.entity;

import com.renreno.TheRenreNo;
import com.renreno.block.ModBlocks;

import java.util.Set;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.entity.BlockEntityType;

public final class ModBlockEntities {
	public static final BlockEntityType<TemporaryLightBlockEntity> TEMPORARY_LIGHT = Registry.register(
			BuiltInRegistries.BLOCK_ENTITY_TYPE,
			TheRenreNo.id("temporary_light"),
			new BlockEntityType<>(
					TemporaryLightBlockEntity::new,
					Set.of(ModBlocks.TEMPORARY_LIGHT)
			)
	);

	private ModBlockEntities() {
	}

	public static void initialize() {
		TheRenreNo.LOGGER.info("Registering block entities for {}", TheRenreNo.MOD_ID);
	}
}
