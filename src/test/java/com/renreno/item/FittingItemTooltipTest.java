/*
 * Checks that each of the five fitting items writes the same six-line tooltip. For each one it
 * calls appendHoverText on a fresh stack with an empty context and the default display, collects
 * the components in order and compares their plain strings.
 */
package com.renreno.item;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.TooltipDisplay;
import org.junit.jupiter.api.Test;

/** Fitting items show their template tooltip. */
class FittingItemTooltipTest {
	@Test
	void everyFittingShowsTheTemplateTooltip() {
		for (Item fitting : List.of(ModItems.PRECISION_FITTING, ModItems.SWIFT_FITTING, ModItems.MOBILITY_FITTING,
				ModItems.LINGERING_FITTING, ModItems.FOCUS_FITTING)) {
			// Each fitting gets a new list, so one fitting's lines never carry over into the next
			// comparison, and the order of the lines counts.
			List<Component> lines = new ArrayList<>();
			fitting.appendHoverText(new ItemStack(fitting), Item.TooltipContext.EMPTY, TooltipDisplay.DEFAULT, lines::add, TooltipFlag.NORMAL);
			assertEquals(List.of("Archery Template", "", "Applies to:", " Bows and Crossbows", "Applicable in:", " Fletching Table"),
					lines.stream().map(Component::getString).toList());
		}
	}
}
