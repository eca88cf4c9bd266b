/*
 * Common accessors of the backpack and quiver tooltip records: copied contents, selected slot,
 * fullness, grid width and a capacity translation key prefix.
 */
package com.renreno.item.tooltip;

import java.util.List;

import net.minecraft.world.inventory.tooltip.TooltipComponent;
import net.minecraft.world.item.ItemStack;

public interface PortableStorageTooltip extends TooltipComponent {
    List<ItemStack> contents();

    int selectedIndex();

    float fullness();

    int gridColumns();

    String capacityTranslationPrefix();
}
