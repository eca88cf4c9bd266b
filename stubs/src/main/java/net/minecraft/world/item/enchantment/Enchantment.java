// Stand-in for the host (Minecraft / Fabric).
package net.minecraft.world.item.enchantment;

import net.minecraft.core.Holder;
import net.minecraft.network.chat.CommonComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;

public record Enchantment(Component description, int maxLevel) {
    /** The name, plus the level numeral unless the enchantment only has level 1. */
    public static Component getFullname(Holder<Enchantment> enchantment, int level) {
        MutableComponent name = enchantment.value().description().copy();
        if (level != 1 || enchantment.value().maxLevel() != 1) {
            name.append(CommonComponents.space()).append(Component.translatable("enchantment.level." + level));
        }
        return name;
    }
}
