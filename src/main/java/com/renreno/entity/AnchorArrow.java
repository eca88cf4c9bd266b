/*
 * Concrete anchor-control arrow bound to the ANCHOR_ARROW entity type; its constructors forward to
 * the base class for the entity-type, shooter and fixed-position cases.
 */
package com.renreno.entity;

import com.renreno.item.ModItems;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public final class AnchorArrow extends AnchorControlArrow {
	public AnchorArrow(EntityType<AnchorArrow> type, Level level) {
		super(type, level);
	}

	public AnchorArrow(Level level, LivingEntity shooter, ItemStack ammo, ItemStack weapon) {
		super(ModEntities.ANCHOR_ARROW, level, shooter, ammo, weapon);
	}

	public AnchorArrow(Level level, double x, double y, double z, ItemStack ammo) {
		super(ModEntities.ANCHOR_ARROW, level, x, y, z, ammo);
	}

	/**
	 * The item returned here is a fresh single anchor arrow, not a copy of the ammo that fired it.
	 */
	@Override
	protected ItemStack getDefaultPickupItem() {
		return new ItemStack(ModItems.ANCHOR_ARROW);
	}
}
