/*
 * Tooltip data for a quiver. The constructor keeps at most four stacks, copying each one into an
 * unmodifiable list, and two columns make a two-by-two grid. The selected index and fullness are
 * stored without range checks.
 */
package com.renreno.item.tooltip;

import java.util.List;

import net.minecraft.world.item.ItemStack;

public record QuiverTooltip(List<ItemStack> contents, int selectedIndex, float fullness) implements PortableStorageTooltip {
    public static final int SLOT_COUNT = 4;

    public QuiverTooltip {
        contents = contents.stream().limit(SLOT_COUNT).map(ItemStack::copy).toList();
    }

    @Override
    public int gridColumns() {
        return 2;
    }

    @Override
    public String capacityTranslationPrefix() {
        return "tooltip.thearcheryupdate.quiver.capacity";
    }
}
