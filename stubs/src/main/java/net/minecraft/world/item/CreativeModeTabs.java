// Stand-in for the host (Minecraft / Fabric).
package net.minecraft.world.item;

import java.util.List;
import java.util.function.Supplier;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

/** The vanilla tabs the mod adds to, each with a slice of its vanilla contents around the mod's anchor items. */
public class CreativeModeTabs {
    public static final ResourceKey<CreativeModeTab> COMBAT = register("combat", 4, () -> Items.CROSSBOW,
        () -> List.of(Items.SHIELD, Items.BOW, Items.CROSSBOW, Items.ARROW, Items.SPECTRAL_ARROW, Items.WIND_CHARGE));
    public static final ResourceKey<CreativeModeTab> INGREDIENTS = register("ingredients", 6, () -> Items.EMERALD,
        () -> List.of(Items.EMERALD, Items.AMETHYST_SHARD, Items.NETHERITE_SCRAP, Items.NETHERITE_INGOT, Items.SLIME_BALL,
            Items.PHANTOM_MEMBRANE, Items.ECHO_SHARD, Items.NETHERITE_UPGRADE_SMITHING_TEMPLATE));
    public static final ResourceKey<CreativeModeTab> TOOLS_AND_UTILITIES = register("tools_and_utilities", 3, () -> Items.DYED_BUNDLE.black(),
        () -> List.of(Items.DYED_BUNDLE.black()));

    /**
     * Each tab is registered as this class loads, in the bottom row at the given column, with a
     * title key of itemGroup.<name> and only the listed items; the game fixes its own icons and
     * slots, and titles tools and utilities itemGroup.tools.
     */
    private static ResourceKey<CreativeModeTab> register(String name, int column, Supplier<Item> icon, Supplier<List<Item>> contents) {
        Identifier id = Identifier.fromNamespaceAndPath("minecraft", name);
        Registry.register(BuiltInRegistries.CREATIVE_MODE_TAB, id, CreativeModeTab.builder(CreativeModeTab.Row.BOTTOM, column)
            .title(Component.translatable("itemGroup." + name))
            .icon(() -> new ItemStack(icon.get()))
            .displayItems((parameters, output) -> contents.get().forEach(output::accept))
            .build());
        return ResourceKey.create(Registries.CREATIVE_MODE_TAB, id);
    }
}
