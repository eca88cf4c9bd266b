// Stand-in for the host (Minecraft / Fabric).
package net.minecraft.world.item;

import net.minecraft.core.HolderSet;
import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.component.BlocksAttacks;
import net.minecraft.world.level.block.Blocks;
import java.util.Optional;
import java.util.function.Function;

/** Vanilla items the mod names, registered under minecraft:<name> when this class loads. */
public class Items {
    public static final Item AIR = register("air", Item::new, new Item.Properties());
    public static final Item AMETHYST_SHARD = register("amethyst_shard");
    public static final Item ARROW = register("arrow", ArrowItem::new, new Item.Properties());
    public static final Item AZURE_BLUET = register("azure_bluet");
    public static final Item BOW = register("bow", BowItem::new, new Item.Properties().durability(384));
    public static final Item CROSSBOW = register("crossbow", CrossbowItem::new, new Item.Properties().durability(465));
    public static final Item ECHO_SHARD = register("echo_shard");
    public static final Item EMERALD = register("emerald");
    public static final Item ENDER_CHEST = register("ender_chest", properties -> new BlockItem(Blocks.ENDER_CHEST, properties), new Item.Properties());
    public static final Item NETHERITE_INGOT = register("netherite_ingot");
    public static final Item NETHERITE_SCRAP = register("netherite_scrap");
    public static final Item NETHERITE_UPGRADE_SMITHING_TEMPLATE = register("netherite_upgrade_smithing_template");
    public static final Item OBSIDIAN = register("obsidian");
    public static final Item PHANTOM_MEMBRANE = register("phantom_membrane");
    public static final Item POTENT_SULFUR = register("potent_sulfur");
    public static final Item REDSTONE_TORCH = register("redstone_torch");
    /**
     * This shield blocks with no start-up delay and no rule for wearing it down by blocked damage;
     * the game's shield waits a quarter second before blocking.
     */
    public static final Item SHIELD = register("shield", Item::new, new Item.Properties().durability(336)
            .component(DataComponents.BLOCKS_ATTACKS, new BlocksAttacks(90.0F, 1.0F, Optional.of(HolderSet.named(
                    TagKey.create(Registries.DAMAGE_TYPE, Identifier.withDefaultNamespace("bypasses_shield")))))));
    public static final Item SLIME_BALL = register("slime_ball");
    public static final Item SPECTRAL_ARROW = register("spectral_arrow", ArrowItem::new, new Item.Properties());
    public static final Item SWEET_BERRIES = register("sweet_berries");
    public static final Item TORCH = register("torch");
    public static final Item TROPICAL_FISH = register("tropical_fish");
    public static final Item WIND_CHARGE = register("wind_charge");
    public static final DyedItemCollection DYED_BUNDLE = new DyedItemCollection(
            color -> register(color + "_bundle", BundleItem::new, new Item.Properties().stacksTo(1)));

    /**
     * Items made this way are plain items, even where the game backs them with a block, food or
     * special behaviour, such as obsidian, torches or wind charges.
     */
    private static Item register(String name) {
        return register(name, Item::new, new Item.Properties());
    }
    private static Item register(String name, Function<Item.Properties, Item> factory, Item.Properties properties) {
        Identifier id = Identifier.withDefaultNamespace(name);
        Item item = factory.apply(properties.setId(ResourceKey.create(Registries.ITEM, id)));
        return Registry.register(BuiltInRegistries.ITEM, id, item);
    }
}
