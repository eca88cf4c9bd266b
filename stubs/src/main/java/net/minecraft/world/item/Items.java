// Stand-in for the host (Minecraft / Fabric): generated skeleton.
package net.minecraft.world.item;

import java.util.*;
import java.util.function.*;

public class Items {
    public static final Item AIR = null;
    public static final Item AMETHYST_SHARD = null;
    public static final Item ARROW = null;
    public static final Item AZURE_BLUET = null;
    public static final Item BOW = null;
    public static final Item CROSSBOW = null;
    public static final Item ECHO_SHARD = null;
    public static final Item EMERALD = null;
    public static final Item ENDER_CHEST = null;
    public static final Item NETHERITE_INGOT = null;
    public static final Item NETHERITE_SCRAP = null;
    public static final Item NETHERITE_UPGRADE_SMITHING_TEMPLATE = null;
    public static final Item OBSIDIAN = null;
    public static final Item PHANTOM_MEMBRANE = null;
    public static final Item POTENT_SULFUR = null;
    public static final Item REDSTONE_TORCH = null;
    public static final Item SHIELD = null;
    public static final Item SLIME_BALL = null;
    public static final Item SPECTRAL_ARROW = null;
    public static final Item SWEET_BERRIES = null;
    public static final Item TORCH = null;
    public static final Item TROPICAL_FISH = null;
    public static final Item WIND_CHARGE = null;
    public static final DyedItemCollection DYED_BUNDLE = null;
}
