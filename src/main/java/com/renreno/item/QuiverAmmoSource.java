/*
 * Records one quiver ammo pick: the inventory slot, a second slot index used by LimitedBundleItem,
 * and a private copy of the arrow stack seen when the pick was made. Consuming is handed back to
 * LimitedBundleItem, which reads these fields through the package-private accessors.
 */
package com.renreno.item;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public final class QuiverAmmoSource {
  private final int inventorySlot;
  private final int logicalSlot;
  private final ItemStack expectedStack;

  QuiverAmmoSource(int inventorySlot, int logicalSlot, ItemStack expectedStack) {
    this.inventorySlot = inventorySlot;
    this.logicalSlot = logicalSlot;
    this.expectedStack = expectedStack.copy();
  }

  public ItemStack projectileToken() {
    // The token is a fresh single-count copy, so a caller that changes it never changes the stored
    // snapshot.
    return this.expectedStack.copyWithCount(1);
  }

  public ItemStack consumeOne(Player player) {
    return LimitedBundleItem.consumeQuiverAmmoSource(player, this);
  }

  public boolean isVanillaArrow() {
    return this.expectedStack.is(Items.ARROW);
  }

  int inventorySlot() {
    return this.inventorySlot;
  }

  int logicalSlot() {
    return this.logicalSlot;
  }

  ItemStack expectedStackForValidation() {
    return this.expectedStack;
  }
}
