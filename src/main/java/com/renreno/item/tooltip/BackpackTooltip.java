/*
 * Tooltip data for a backpack. The constructor keeps at most nine stacks, copying each one into an
 * unmodifiable list, and three grid columns make three rows. The selected index and fullness are
 * stored without range checks.
 */
package com.renreno.item.tooltip;

import java.util.List;

import net.minecraft.world.item.ItemStack;

public record BackpackTooltip(List<ItemStack> contents, int selectedIndex, float fullness) implements PortableStorageTooltip {
    public static final int SLOT_COUNT = 9;

    public BackpackTooltip {
        contents = contents.stream().limit(SLOT_COUNT).map(ItemStack::copy).toList();
    }

    @Override
    public int gridColumns() {
        return 3;
    }

    @Override
    public String capacityTranslationPrefix() {
        return "tooltip.thearcheryupdate.backpack.capacity";
    }
}
