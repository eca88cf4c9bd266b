/*
 * Registers one creative tab holding all of the mod's items and fills it from the ordered lists in
 * ModItems. The static field registers when the class is initialized, so calling initialize, which
 * itself only logs, is what makes the registration happen.
 */
package com.renreno.item;

import com.renreno.TheRenreNo;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;

public final class ModItemGroups {
  public static final CreativeModeTab ARCHERY_UPDATE = Registry.register(
    BuiltInRegistries.CREATIVE_MODE_TAB,
    TheRenreNo.id("archery_update"),
    CreativeModeTab.builder(CreativeModeTab.Row.TOP, 0)
      .title(Component.translatable("itemGroup.thearcheryupdate.archery_update"))
      .icon(() -> new ItemStack(ModItems.QUIVER))
      .displayItems((parameters, output) -> {
        // Tab order follows these calls: portable equipment, special arrows, fittings, then the
        // two single items.
        ModItems.PORTABLE_EQUIPMENT_IN_CREATIVE_ORDER.forEach(output::accept);
        ModItems.SPECIAL_ARROWS_IN_CREATIVE_ORDER.forEach(output::accept);
        ModItems.FITTINGS_IN_CREATIVE_ORDER.forEach(output::accept);
        output.accept(ModItems.PACK_SEAL);
        output.accept(ModItems.SCULK_SOUL);
      })
      .build()
  );

  private ModItemGroups() {}

  public static void initialize() {
    TheRenreNo.LOGGER.info("Registering creative item group for {}", TheRenreNo.MOD_ID);
  }
}
