/*
 * Connects vanilla ammo lookup to quiver contents held by LimitedBundleItem. select swaps in a
 * single-arrow token from the quiver and stores where it came from. The firing code later calls
 * takePendingSource with the same player and weapon objects to get that source once, or calls
 * clearPendingSource to drop it. The remaining methods pass tether arrow, consumption and pickup
 * work on to LimitedBundleItem.
 */
package com.renreno.item;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.ProjectileWeaponItem;

public final class QuiverAmmunition {
  /**
   * Holds one pending pick per thread; each successful select replaces the previous one.
   */
  private static final ThreadLocal<PendingQuiverAmmoSource> PENDING_SOURCE = new ThreadLocal<>();

  private QuiverAmmunition() {}

  public static ItemStack select(LivingEntity shooter, ItemStack weapon, ItemStack vanillaChoice) {
    // Only players draw from quivers; for any other shooter the stored pick is left as it is.
    if (!(shooter instanceof Player player)) {
      return vanillaChoice;
    }

    final QuiverAmmoSource source = LimitedBundleItem.resolveSelectedQuiverAmmoSource(player);
    if (source == null) {
      // Clears any earlier pick so a later take cannot return a stale source.
      PENDING_SOURCE.remove();
      return vanillaChoice;
    }

    PENDING_SOURCE.set(new PendingQuiverAmmoSource(player, weapon, source));
    return source.projectileToken();
  }

  public static QuiverAmmoSource takePendingSource(Player player, ItemStack weapon) {
    final PendingQuiverAmmoSource pending = PENDING_SOURCE.get();
    // Player and weapon are compared by reference, so a copied weapon stack will not match; a
    // mismatch returns null and keeps the pick stored.
    if (pending == null || pending.player() != player || pending.weapon() != weapon) {
      return null;
    }

    PENDING_SOURCE.remove();
    return pending.source();
  }

  public static void clearPendingSource(LivingEntity shooter, ItemStack weapon) {
    final PendingQuiverAmmoSource pending = PENDING_SOURCE.get();
    if (pending != null && pending.player() == shooter && pending.weapon() == weapon) {
      PENDING_SOURCE.remove();
    }
  }

  /**
   * Search order: a tether-compatible arrow from a quiver, then a plain arrow in hand, then the
   * first plain arrow by inventory index, then the vanilla choice only if it is a plain arrow.
   * Example: a non-player whose vanilla choice is a spectral arrow gets EMPTY.
   */
  public static ItemStack selectNormalArrow(LivingEntity shooter, ItemStack vanillaChoice) {
    if (shooter instanceof Player player) {
      final ItemStack compatibleQuiverArrow = LimitedBundleItem.tetherCompatibleQuiverArrow(player);
      if (!compatibleQuiverArrow.isEmpty()) {
        return compatibleQuiverArrow;
      }

      final ItemStack heldArrow = ProjectileWeaponItem.getHeldProjectile(shooter, stack -> stack.is(Items.ARROW));
      if (!heldArrow.isEmpty()) {
        return heldArrow;
      }

      for (int index = 0; index < player.getInventory().getContainerSize(); index++) {
        final ItemStack inventoryArrow = player.getInventory().getItem(index);
        if (inventoryArrow.is(Items.ARROW)) {
          return inventoryArrow;
        }
      }
    }

    return vanillaChoice.is(Items.ARROW) ? vanillaChoice : ItemStack.EMPTY;
  }

  public static ItemStack consumeTetherNormalArrow(Player player, ItemStack projectile) {
    return LimitedBundleItem.consumeTetherCompatibleQuiverArrow(player, projectile);
  }

  public static boolean isTetherNormalArrowFromQuiver(Player player, ItemStack projectile) {
    return LimitedBundleItem.hasTetherCompatibleQuiverArrow(player, projectile);
  }

  public static ItemStack consumeSelected(Player player, ItemStack projectile) {
    return LimitedBundleItem.consumeSelectedQuiverArrow(player, projectile);
  }

  public static boolean isSelectedByQuiver(Player player, ItemStack projectile) {
    return LimitedBundleItem.hasSelectedQuiverArrow(player, projectile);
  }

  public static int absorbPickup(Player player, ItemStack pickedUpStack) {
    return LimitedBundleItem.insertArrowIntoPriorityQuivers(player, pickedUpStack);
  }

  public static void playPickupFeedback(Player player) {
    if (!player.level().isClientSide()) {
      // Runs on the server side only; the pitch falls between 0.8 and 1.2.
      player.playSound(SoundEvents.BUNDLE_INSERT, 0.8F, 0.8F + player.getRandom().nextFloat() * 0.4F);
    }
  }

  private record PendingQuiverAmmoSource(Player player, ItemStack weapon, QuiverAmmoSource source) {}
}
