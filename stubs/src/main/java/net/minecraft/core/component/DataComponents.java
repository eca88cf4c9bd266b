// Stand-in for the host (Minecraft / Fabric): generated skeleton.
package net.minecraft.core.component;

import net.minecraft.util.Unit;
import net.minecraft.world.item.component.BlocksAttacks;
import net.minecraft.world.item.component.ChargedProjectiles;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.item.component.ItemContainerContents;
import net.minecraft.world.item.component.ItemLore;
import net.minecraft.world.item.component.TooltipDisplay;
import net.minecraft.world.item.enchantment.ItemEnchantments;
import java.util.*;
import java.util.function.*;

public class DataComponents {
    public static final DataComponentType<CustomData> CUSTOM_DATA = null;
    public static final DataComponentType<ItemLore> LORE = null;
    public static final DataComponentType<ItemEnchantments> ENCHANTMENTS = null;
    public static final DataComponentType<TooltipDisplay> TOOLTIP_DISPLAY = null;
    public static final DataComponentType<ItemContainerContents> CONTAINER = null;
    public static final DataComponentType<?> BUNDLE_CONTENTS = null;
    public static final DataComponentType<ChargedProjectiles> CHARGED_PROJECTILES = null;
    public static final DataComponentType<Unit> INTANGIBLE_PROJECTILE = null;
    public static final DataComponentType<BlocksAttacks> BLOCKS_ATTACKS = null;
}
