/*
 * Creates and registers every item of the mod in static initializers, each through register, which
 * picks properties and item class from the registry name alone. The ordered lists group those
 * items for creative tabs. initialize then adds dispenser behavior for the special arrows and
 * places the lists into three vanilla tabs. Because register reads only the name, a new item's
 * class, rarity and container settings depend on its suffix or exact name matching the helper
 * predicates below.
 */
package com.renreno.item;

import com.renreno.TheRenreNo;

import java.util.List;

import net.fabricmc.fabric.api.creativetab.v1.CreativeModeTabEvents;
import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.component.ItemContainerContents;
import net.minecraft.world.item.component.TooltipDisplay;
import net.minecraft.world.level.block.DispenserBlock;

public final class ModItems {
  public static final Item PRECISION_FITTING = register("precision_fitting");
  public static final Item SWIFT_FITTING = register("swift_fitting");
  public static final Item MOBILITY_FITTING = register("mobility_fitting");
  public static final Item LINGERING_FITTING = register("lingering_fitting");
  public static final Item FOCUS_FITTING = register("focus_fitting");
  /**
   * Not in isFitting's list, so it stays a plain Item without uncommon rarity, though creative
   * tabs show it with the fittings.
   */
  public static final Item TETHER_RIG = register("tether_rig");

  /**
   * Each of these names ends in _arrow, so register builds a SpecialArrowItem for it.
   */
  public static final Item IMPULSE_ARROW = register("impulse_arrow");
  public static final Item ANCHOR_ARROW = register("anchor_arrow");
  public static final Item SIEGE_ARROW = register("siege_arrow");
  public static final Item ECHO_ARROW = register("echo_arrow");
  public static final Item FIN_ARROW = register("fin_arrow");
  public static final Item THORN_ARROW = register("thorn_arrow");
  public static final Item FRACTURE_ARROW = register("fracture_arrow");
  public static final Item DARKNESS_ARROW = register("darkness_arrow");
  public static final Item BLINDNESS_ARROW = register("blindness_arrow");
  public static final Item FLEETING_LIGHT_ARROW = register("fleeting_light_arrow");
  public static final Item REDSTONE_ARROW = register("redstone_arrow");
  public static final Item RICOCHET_ARROW = register("ricochet_arrow");
  public static final Item NAUSEA_ARROW = register("nausea_arrow");

  /**
   * These names match no predicate and become plain Items.
   */
  public static final Item PACK_SEAL = register("pack_seal");
  public static final Item SCULK_SOUL = register("sculk_soul");

  /**
   * Base backpack and quiver get stack size 1 and an empty container, and are built as
   * LimitedBundleItem with 9 and 4 respectively.
   */
  public static final Item BACKPACK = register("backpack");
  public static final Item QUIVER = register("quiver");

  public static final Item WHITE_BACKPACK = register("white_backpack");
  public static final Item ORANGE_BACKPACK = register("orange_backpack");
  public static final Item MAGENTA_BACKPACK = register("magenta_backpack");
  public static final Item LIGHT_BLUE_BACKPACK = register("light_blue_backpack");
  public static final Item YELLOW_BACKPACK = register("yellow_backpack");
  public static final Item LIME_BACKPACK = register("lime_backpack");
  public static final Item PINK_BACKPACK = register("pink_backpack");
  public static final Item GRAY_BACKPACK = register("gray_backpack");
  public static final Item LIGHT_GRAY_BACKPACK = register("light_gray_backpack");
  public static final Item CYAN_BACKPACK = register("cyan_backpack");
  public static final Item PURPLE_BACKPACK = register("purple_backpack");
  public static final Item BLUE_BACKPACK = register("blue_backpack");
  public static final Item BROWN_BACKPACK = register("brown_backpack");
  public static final Item GREEN_BACKPACK = register("green_backpack");
  public static final Item RED_BACKPACK = register("red_backpack");
  public static final Item BLACK_BACKPACK = register("black_backpack");

  public static final Item WHITE_QUIVER = register("white_quiver");
  public static final Item ORANGE_QUIVER = register("orange_quiver");
  public static final Item MAGENTA_QUIVER = register("magenta_quiver");
  public static final Item LIGHT_BLUE_QUIVER = register("light_blue_quiver");
  public static final Item YELLOW_QUIVER = register("yellow_quiver");
  public static final Item LIME_QUIVER = register("lime_quiver");
  public static final Item PINK_QUIVER = register("pink_quiver");
  public static final Item GRAY_QUIVER = register("gray_quiver");
  public static final Item LIGHT_GRAY_QUIVER = register("light_gray_quiver");
  public static final Item CYAN_QUIVER = register("cyan_quiver");
  public static final Item PURPLE_QUIVER = register("purple_quiver");
  public static final Item BLUE_QUIVER = register("blue_quiver");
  public static final Item BROWN_QUIVER = register("brown_quiver");
  public static final Item GREEN_QUIVER = register("green_quiver");
  public static final Item RED_QUIVER = register("red_quiver");
  public static final Item BLACK_QUIVER = register("black_quiver");

  /**
   * Same sixteen items as the dyed constants above, in the same order.
   */
  public static final List<Item> COLORED_BACKPACKS = List.of(
    WHITE_BACKPACK,
    ORANGE_BACKPACK,
    MAGENTA_BACKPACK,
    LIGHT_BLUE_BACKPACK,
    YELLOW_BACKPACK,
    LIME_BACKPACK,
    PINK_BACKPACK,
    GRAY_BACKPACK,
    LIGHT_GRAY_BACKPACK,
    CYAN_BACKPACK,
    PURPLE_BACKPACK,
    BLUE_BACKPACK,
    BROWN_BACKPACK,
    GREEN_BACKPACK,
    RED_BACKPACK,
    BLACK_BACKPACK
  );

  public static final List<Item> COLORED_QUIVERS = List.of(
    WHITE_QUIVER,
    ORANGE_QUIVER,
    MAGENTA_QUIVER,
    LIGHT_BLUE_QUIVER,
    YELLOW_QUIVER,
    LIME_QUIVER,
    PINK_QUIVER,
    GRAY_QUIVER,
    LIGHT_GRAY_QUIVER,
    CYAN_QUIVER,
    PURPLE_QUIVER,
    BLUE_QUIVER,
    BROWN_QUIVER,
    GREEN_QUIVER,
    RED_QUIVER,
    BLACK_QUIVER
  );

  /**
   * Each undyed item leads its dyed variants, and quivers come before backpacks, for 34 entries;
   * both the custom tab and the tools tab show this order.
   */
  public static final List<Item> PORTABLE_EQUIPMENT_IN_CREATIVE_ORDER = List.of(
    QUIVER,
    WHITE_QUIVER,
    ORANGE_QUIVER,
    MAGENTA_QUIVER,
    LIGHT_BLUE_QUIVER,
    YELLOW_QUIVER,
    LIME_QUIVER,
    PINK_QUIVER,
    GRAY_QUIVER,
    LIGHT_GRAY_QUIVER,
    CYAN_QUIVER,
    PURPLE_QUIVER,
    BLUE_QUIVER,
    BROWN_QUIVER,
    GREEN_QUIVER,
    RED_QUIVER,
    BLACK_QUIVER,
    BACKPACK,
    WHITE_BACKPACK,
    ORANGE_BACKPACK,
    MAGENTA_BACKPACK,
    LIGHT_BLUE_BACKPACK,
    YELLOW_BACKPACK,
    LIME_BACKPACK,
    PINK_BACKPACK,
    GRAY_BACKPACK,
    LIGHT_GRAY_BACKPACK,
    CYAN_BACKPACK,
    PURPLE_BACKPACK,
    BLUE_BACKPACK,
    BROWN_BACKPACK,
    GREEN_BACKPACK,
    RED_BACKPACK,
    BLACK_BACKPACK
  );

  /**
   * Holds the same thirteen arrows as registerSpecialArrowDispensers and
   * isSpecialArrow(ItemStack), but in creative order rather than declaration order; a new arrow
   * has to be added to all three.
   */
  public static final List<Item> SPECIAL_ARROWS_IN_CREATIVE_ORDER = List.of(
    IMPULSE_ARROW,
    FLEETING_LIGHT_ARROW,
    REDSTONE_ARROW,
    ECHO_ARROW,
    RICOCHET_ARROW,
    FIN_ARROW,
    BLINDNESS_ARROW,
    DARKNESS_ARROW,
    FRACTURE_ARROW,
    THORN_ARROW,
    NAUSEA_ARROW,
    ANCHOR_ARROW,
    SIEGE_ARROW
  );

  /**
   * Includes TETHER_RIG, so five uncommon fittings and one common item appear together.
   */
  public static final List<Item> FITTINGS_IN_CREATIVE_ORDER = List.of(
    PRECISION_FITTING,
    SWIFT_FITTING,
    MOBILITY_FITTING,
    LINGERING_FITTING,
    FOCUS_FITTING,
    TETHER_RIG
  );

  private ModItems() {}

  /**
   * Calling this first initializes the class and so runs every registration above, which means the
   * items exist before the dispensers and tab listeners reference them.
   */
  public static void initialize() {
    registerSpecialArrowDispensers();

    // Adds the thirteen arrows right after the vanilla spectral arrow in the combat tab, keeping
    // the list order.
    CreativeModeTabEvents.modifyOutputEvent(CreativeModeTabs.COMBAT)
      .register(entries -> entries.insertAfter(Items.SPECTRAL_ARROW, SPECIAL_ARROWS_IN_CREATIVE_ORDER.toArray(Item[]::new)));
    CreativeModeTabEvents.modifyOutputEvent(CreativeModeTabs.INGREDIENTS)
      .register(entries -> {
        // Fittings go before the netherite upgrade template; the two single items follow the
        // netherite ingot and the phantom membrane.
        entries.insertBefore(
          Items.NETHERITE_UPGRADE_SMITHING_TEMPLATE,
          FITTINGS_IN_CREATIVE_ORDER.toArray(Item[]::new)
        );
        entries.insertAfter(Items.NETHERITE_INGOT, PACK_SEAL);
        entries.insertAfter(Items.PHANTOM_MEMBRANE, SCULK_SOUL);
      });
    // Places all 34 quivers and backpacks right after the black dyed bundle.
    CreativeModeTabEvents.modifyOutputEvent(CreativeModeTabs.TOOLS_AND_UTILITIES)
      .register(entries -> entries.insertAfter(
        Items.DYED_BUNDLE.black(),
        PORTABLE_EQUIPMENT_IN_CREATIVE_ORDER.toArray(Item[]::new)
      ));

    TheRenreNo.LOGGER.info("Registering items for {}", TheRenreNo.MOD_ID);
  }

  /**
   * Lets a dispenser shoot these arrows; the dispenser builds each projectile through
   * SpecialArrowItem.asProjectile.
   */
  private static void registerSpecialArrowDispensers() {
    List.of(
      IMPULSE_ARROW,
      ANCHOR_ARROW,
      SIEGE_ARROW,
      ECHO_ARROW,
      FIN_ARROW,
      THORN_ARROW,
      FRACTURE_ARROW,
      DARKNESS_ARROW,
      BLINDNESS_ARROW,
      FLEETING_LIGHT_ARROW,
      REDSTONE_ARROW,
      RICOCHET_ARROW,
      NAUSEA_ARROW
    ).forEach(DispenserBlock::registerProjectileBehavior);
  }

  /**
   * Derives everything from the name: container setup for bags, uncommon rarity for the five
   * fittings, then the item class. The id key is put on the properties before construction because
   * an Item reads its key from its properties when it is built.
   */
  private static Item register(String name) {
    final var props = new Item.Properties();
    if (isPortableEquipment(name)) {
      // Bags hold one per stack and start with an empty container component whose tooltip line is
      // hidden.
      props.stacksTo(1)
        .component(DataComponents.CONTAINER, ItemContainerContents.EMPTY)
        .component(
          DataComponents.TOOLTIP_DISPLAY,
          TooltipDisplay.DEFAULT.withHidden(DataComponents.CONTAINER, true)
        );
    }
    if (isFitting(name)) {
      props.rarity(Rarity.UNCOMMON);
    }
    props.setId(ResourceKey.create(
      Registries.ITEM,
      TheRenreNo.id(name)
    ));
    // Checks run in this order, so a bag name takes precedence over the others. Example:
    // white_quiver gives LimitedBundleItem(props, 4, true), brown_backpack gives
    // LimitedBundleItem(props, 9, false), siege_arrow gives a SpecialArrowItem and tether_rig
    // gives a plain Item.
    final Item item = isPortableEquipment(name)
      ? new LimitedBundleItem(props, isQuiver(name) ? 4 : 9, isQuiver(name))
      : isFitting(name)
      ? new FittingItem(props)
      : isSpecialArrow(name)
      ? new SpecialArrowItem(props)
      : new Item(props);

    // Registers under the same id already put on the properties.
    return Registry.register(BuiltInRegistries.ITEM, TheRenreNo.id(name), item);
  }

  /**
   * Matches the two base names and any name ending in _backpack or _quiver, so all 34 bag names
   * qualify.
   */
  private static boolean isPortableEquipment(String name) {
    return name.equals("backpack")
      || name.equals("quiver")
      || name.endsWith("_backpack")
      || name.endsWith("_quiver");
  }

  /**
   * Suffix test; among the names registered here, only the thirteen arrows end in _arrow.
   */
  private static boolean isSpecialArrow(String name) {
    return name.endsWith("_arrow");
  }

  /**
   * Exact names only, so tether_rig is left out.
   */
  private static boolean isFitting(String name) {
    return name.equals("precision_fitting")
      || name.equals("swift_fitting")
      || name.equals("mobility_fitting")
      || name.equals("lingering_fitting")
      || name.equals("focus_fitting");
  }

  /**
   * Tests a stack against each of the thirteen arrow items. It repeats the arrow set instead of
   * reading a list, so it must be kept in step with the other two arrow lists.
   */
  public static boolean isSpecialArrow(ItemStack stack) {
    return stack.is(IMPULSE_ARROW)
      || stack.is(ANCHOR_ARROW)
      || stack.is(SIEGE_ARROW)
      || stack.is(ECHO_ARROW)
      || stack.is(FIN_ARROW)
      || stack.is(THORN_ARROW)
      || stack.is(FRACTURE_ARROW)
      || stack.is(DARKNESS_ARROW)
      || stack.is(BLINDNESS_ARROW)
      || stack.is(FLEETING_LIGHT_ARROW)
      || stack.is(REDSTONE_ARROW)
      || stack.is(RICOCHET_ARROW)
      || stack.is(NAUSEA_ARROW);
  }

  /**
   * Quiver names are the base quiver and the sixteen _quiver variants; backpacks return false.
   */
  private static boolean isQuiver(String name) {
    return name.equals("quiver") || name.endsWith("_quiver");
  }
}
