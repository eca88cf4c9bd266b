/*
 * Gives an item a fixed hover tooltip that marks it as an archery template, says it applies to
 * bows and crossbows, and says it is used in the fletching table. The tooltip ignores the stack,
 * context and flag, so every stack shows the same lines.
 */
package com.renreno.item;

import java.util.function.Consumer;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.CommonComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.TooltipDisplay;

public final class FittingItem extends Item {

    /**
     * The styled components are built once and shared by every tooltip call, since their content
     * never changes.
     */
    private static final Component TEMPLATE_SUFFIX = Component.translatable("tooltip.thearcheryupdate.archery_template").withStyle(ChatFormatting.GRAY);
    private static final Component APPLIES_TO_TITLE = Component.translatable("tooltip.thearcheryupdate.applies_to").withStyle(ChatFormatting.GRAY);
    private static final Component BOWS_AND_CROSSBOWS = Component.translatable("tooltip.thearcheryupdate.bows_and_crossbows").withStyle(ChatFormatting.BLUE);
    private static final Component APPLICABLE_IN_TITLE = Component.translatable("tooltip.thearcheryupdate.applicable_in").withStyle(ChatFormatting.GRAY);
    private static final Component FLETCHING_TABLE = Component.translatable("tooltip.thearcheryupdate.fletching_table").withStyle(ChatFormatting.BLUE);

    public FittingItem(Item.Properties properties) {
        super(properties);
    }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, TooltipDisplay display, Consumer<Component> lines, TooltipFlag flag) {
        lines.accept(TEMPLATE_SUFFIX);
        // The blank line sets the template label apart from the title and value pairs below it.
        lines.accept(CommonComponents.EMPTY);
        lines.accept(APPLIES_TO_TITLE);
        // The leading space indents each value under its gray title.
        lines.accept(CommonComponents.space().append(BOWS_AND_CROSSBOWS));
        lines.accept(APPLICABLE_IN_TITLE);
        lines.accept(CommonComponents.space().append(FLETCHING_TABLE));
    }
}
