// Stand-in for the host (Minecraft / Fabric): generated skeleton.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import java.util.*;
import java.util.function.*;

public class BuiltInRegistries {
    public static final Registry<Block> BLOCK = null;
    public static final Registry<Item> ITEM = null;
    public static final Registry<EntityType<?>> ENTITY_TYPE = null;
    public static final Registry<BlockEntityType<?>> BLOCK_ENTITY_TYPE = null;
    public static final Registry<MenuType<?>> MENU = null;
    public static final Registry<CreativeModeTab> CREATIVE_MODE_TAB = null;
    public static final Registry<MobEffect> MOB_EFFECT = null;
}
