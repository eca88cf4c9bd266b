/*
 * Decides what the fletching table makes from a primary item and a catalyst. match first tries a
 * fitting upgrade on a bow or crossbow, then arrow recipes for four arrows or spectral arrows,
 * then two conversion recipes. It returns the first hit as a result stack with counts to consume,
 * or null. isPrimaryIngredient and isCatalyst serve as slot filters, and a pair that both accept
 * can still match nothing, such as a bow with a wind charge.
 */
package com.renreno.fletching;

import com.renreno.entity.TetherRigUtil;
import com.renreno.item.ModItems;
import com.renreno.upgrade.WeaponUpgrade;
import com.renreno.upgrade.WeaponUpgradeCompatibility;
import com.renreno.upgrade.WeaponUpgradeData;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public final class FletchingUpgradeService {
   private FletchingUpgradeService() {
   }

   public static FletchingRecipe match(ItemStack primary, ItemStack catalyst) {
      WeaponUpgrade upgrade = getCompatibleUpgrade(primary, catalyst);
      // A tether rig also needs the weapon's charged projectiles to pass TetherRigUtil's check,
      // and every upgrade must pass the compatibility check.
      if (upgrade != null
            && (upgrade != WeaponUpgrade.TETHER_RIG || TetherRigUtil.hasOnlyAllowedChargedProjectiles(primary))
            && WeaponUpgradeCompatibility.canInstall(primary, upgrade)) {
         // The upgrade is written to a single copied item, so the input stack is left unchanged
         // until the result is taken; the preview lore stays on it until the menu restores normal
         // lore.
         ItemStack upgradedWeapon = primary.copyWithCount(1);
         WeaponUpgradeData.add(upgradedWeapon, upgrade);
         WeaponUpgradeData.showPreviewLore(upgradedWeapon);
         return new FletchingRecipe(upgradedWeapon, 1, 1);
      }

      FletchingRecipe specialArrowRecipe = matchSpecialArrowRecipe(primary, catalyst);
      if (specialArrowRecipe != null) {
         return specialArrowRecipe;
      }

      // 8 or more anchor arrows with netherite scrap make 8 siege arrows and use 8 arrows; 7 match
      // nothing.
      if (primary.is(ModItems.ANCHOR_ARROW) && primary.getCount() >= 8 && catalyst.is(Items.NETHERITE_SCRAP)) {
         return new FletchingRecipe(new ItemStack(ModItems.SIEGE_ARROW, 8), 8, 1);
      }

      if (primary.is(ModItems.DARKNESS_ARROW) && primary.getCount() >= 4 && catalyst.is(Items.AZURE_BLUET)) {
         return new FletchingRecipe(new ItemStack(ModItems.BLINDNESS_ARROW, 4), 4, 1);
      }

      return null;
   }

   public static boolean isPrimaryIngredient(ItemStack stack) {
      return stack.is(Items.BOW)
            || stack.is(Items.CROSSBOW)
            || stack.is(Items.ARROW)
            || stack.is(Items.SPECTRAL_ARROW)
            || stack.is(ModItems.ANCHOR_ARROW)
            || stack.is(ModItems.DARKNESS_ARROW);
   }

   public static boolean isCatalyst(ItemStack stack) {
      return stack.is(ModItems.PRECISION_FITTING)
            || stack.is(ModItems.SWIFT_FITTING)
            || stack.is(ModItems.MOBILITY_FITTING)
            || stack.is(ModItems.LINGERING_FITTING)
            || stack.is(ModItems.FOCUS_FITTING)
            || stack.is(ModItems.TETHER_RIG)
            || stack.is(Items.POTENT_SULFUR)
            || stack.is(Items.WIND_CHARGE)
            || stack.is(Items.OBSIDIAN)
            || stack.is(Items.ECHO_SHARD)
            || stack.is(Items.TROPICAL_FISH)
            || stack.is(Items.SWEET_BERRIES)
            || stack.is(Items.AMETHYST_SHARD)
            || stack.is(ModItems.SCULK_SOUL)
            || stack.is(Items.AZURE_BLUET)
            || stack.is(Items.TORCH)
            || stack.is(Items.REDSTONE_TORCH)
            || stack.is(Items.SLIME_BALL)
            || stack.is(Items.NETHERITE_SCRAP);
   }

   private static WeaponUpgrade getCompatibleUpgrade(ItemStack weapon, ItemStack component) {
      // Only bows and crossbows take fittings; any other primary falls through to the arrow
      // recipes.
      if (!weapon.is(Items.BOW) && !weapon.is(Items.CROSSBOW)) {
         return null;
      }

      if (component.is(ModItems.PRECISION_FITTING)) {
         return WeaponUpgrade.PRECISION_FITTING;
      }
      if (component.is(ModItems.SWIFT_FITTING)) {
         return WeaponUpgrade.SWIFT_FITTING;
      }
      if (component.is(ModItems.MOBILITY_FITTING)) {
         return WeaponUpgrade.MOBILITY_FITTING;
      }
      if (component.is(ModItems.LINGERING_FITTING)) {
         return WeaponUpgrade.LINGERING_FITTING;
      }
      if (component.is(ModItems.FOCUS_FITTING)) {
         return WeaponUpgrade.FOCUS_FITTING;
      }
      if (component.is(ModItems.TETHER_RIG)) {
         return WeaponUpgrade.TETHER_RIG;
      }

      return null;
   }

   private static FletchingRecipe matchSpecialArrowRecipe(ItemStack primary, ItemStack catalyst) {
      // Four spectral arrows with an echo shard make 4 echo arrows, using 4 arrows and 1 shard.
      if (primary.is(Items.SPECTRAL_ARROW) && primary.getCount() >= 4 && catalyst.is(Items.ECHO_SHARD)) {
         return new FletchingRecipe(new ItemStack(ModItems.ECHO_ARROW, 4), 4, 1);
      }

      // 6 arrows with a slime ball give 4 ricochet arrows and leave 2; an unknown catalyst returns
      // the empty stack and no recipe.
      if (primary.is(Items.ARROW) && primary.getCount() >= 4) {
         ItemStack arrow = createSpecialArrow(catalyst);
         if (arrow.isEmpty()) {
            return null;
         }

         return new FletchingRecipe(arrow, 4, 1);
      }

      return null;
   }

   private static ItemStack createSpecialArrow(ItemStack catalyst) {
      if (catalyst.is(Items.WIND_CHARGE)) {
         return new ItemStack(ModItems.IMPULSE_ARROW, 4);
      }
      if (catalyst.is(Items.OBSIDIAN)) {
         return new ItemStack(ModItems.ANCHOR_ARROW, 4);
      }
      if (catalyst.is(Items.TROPICAL_FISH)) {
         return new ItemStack(ModItems.FIN_ARROW, 4);
      }
      if (catalyst.is(Items.SWEET_BERRIES)) {
         return new ItemStack(ModItems.THORN_ARROW, 4);
      }
      if (catalyst.is(Items.AMETHYST_SHARD)) {
         return new ItemStack(ModItems.FRACTURE_ARROW, 4);
      }
      if (catalyst.is(ModItems.SCULK_SOUL)) {
         return new ItemStack(ModItems.DARKNESS_ARROW, 4);
      }
      if (catalyst.is(Items.TORCH)) {
         return new ItemStack(ModItems.FLEETING_LIGHT_ARROW, 4);
      }
      if (catalyst.is(Items.REDSTONE_TORCH)) {
         return new ItemStack(ModItems.REDSTONE_ARROW, 4);
      }
      if (catalyst.is(Items.SLIME_BALL)) {
         return new ItemStack(ModItems.RICOCHET_ARROW, 4);
      }
      if (catalyst.is(Items.POTENT_SULFUR)) {
         return new ItemStack(ModItems.NAUSEA_ARROW, 4);
      }

      return ItemStack.EMPTY;
   }

   /**
    * primaryCount and catalystCount are the amounts the menu removes from slots 0 and 1 when the
    * result is taken.
    */
   public record FletchingRecipe(ItemStack result, int primaryCount, int catalystCount) {
   }
}
