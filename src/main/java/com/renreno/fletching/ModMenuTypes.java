/*
 * Registers the fletching table menu type in the built-in menu registry under the mod's id, built
 * from FletchingTableMenu's two-argument constructor, once when the class loads. The empty feature
 * flag set means no feature flags are required.
 */
package com.renreno.fletching;

import com.renreno.TheRenreNo;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.flag.FeatureFlagSet;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;

public final class ModMenuTypes {
   public static final MenuType<FletchingTableMenu> FLETCHING_TABLE = register("fletching_table", FletchingTableMenu::new);

   private ModMenuTypes() {
   }

   private static <T extends AbstractContainerMenu> MenuType<T> register(String id, MenuType.MenuSupplier<T> constructor) {
      return Registry.register(BuiltInRegistries.MENU, TheRenreNo.id(id), new MenuType<>(constructor, FeatureFlagSet.of()));
   }
}
