/*
 * Runs the fletching table screen: two filtered input slots, a computed result slot and the
 * player's main inventory and hotbar. Any change to the inputs recomputes the result through
 * FletchingUpgradeService.match. Taking the result, by click or shift-click, removes the recipe's
 * counts from the inputs and recomputes again. On close, the server returns the inputs to the
 * player and clears the result.
 */
package com.renreno.fletching;

import com.renreno.upgrade.WeaponUpgradeData;

import java.util.function.Predicate;

import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

public final class FletchingTableMenu extends AbstractContainerMenu {
   public static final int PRIMARY_SLOT_X = 8;
   public static final int MATERIAL_SLOT_X = 26;
   public static final int RESULT_SLOT_X = 80;
   public static final int WORK_SLOT_Y = 48;
   public static final int PLAYER_INVENTORY_X = 8;
   public static final int PLAYER_INVENTORY_Y = 84;
   public static final int HOTBAR_Y = 142;
   /**
    * Menu slot indices: 0 and 1 inputs, 2 result, 3 to 29 main inventory, 30 to 38 hotbar;
    * PLAYER_INVENTORY_END is the exclusive upper bound passed to moveItemStackTo.
    */
   private static final int INPUT_SLOTS = 2;
   private static final int RESULT_SLOT = 2;
   private static final int MENU_SLOTS = 3;
   private static final int PLAYER_INVENTORY_START = 3;
   private static final int HOTBAR_START = 30;
   private static final int PLAYER_INVENTORY_END = 39;

   private final Container container;

   public FletchingTableMenu(int containerId, Inventory playerInventory) {
      // Matches the two-argument supplier used by ModMenuTypes and gives the menu a fresh
      // three-slot container.
      this(containerId, playerInventory, new SimpleContainer(MENU_SLOTS));
   }

   public FletchingTableMenu(int containerId, Inventory playerInventory, Container container) {
      super(ModMenuTypes.FLETCHING_TABLE, containerId);
      // Containers with fewer than MENU_SLOTS slots are rejected before any slot is created.
      checkContainerSize(container, MENU_SLOTS);
      this.container = container;

      this.addSlot(this.createInputSlot(0, PRIMARY_SLOT_X, WORK_SLOT_Y, FletchingUpgradeService::isPrimaryIngredient));
      this.addSlot(this.createInputSlot(1, MATERIAL_SLOT_X, WORK_SLOT_Y, FletchingUpgradeService::isCatalyst));
      this.addSlot(new Slot(container, RESULT_SLOT, RESULT_SLOT_X, WORK_SLOT_Y) {
         @Override
         public boolean mayPlace(ItemStack stack) {
            return false;
         }

         @Override
         public void onTake(Player player, ItemStack stack) {
            // The recipe is matched again from the current inputs, so the counts removed belong to
            // the result just taken.
            WeaponUpgradeData.restoreNormalLore(stack);
            consumeIngredients(FletchingUpgradeService.match(container.getItem(0), container.getItem(1)));
            super.onTake(player, stack);
         }
      });

      this.addPlayerInventorySlots(playerInventory);
      // Fills the result at once in case the container already holds inputs.
      this.slotsChanged(container);
   }

   @Override
   public void slotsChanged(Container changedContainer) {
      // Changes to the player's inventory do not affect the recipe.
      if (changedContainer == this.container) {
         this.updateResult();
      }
   }

   private void updateResult() {
      FletchingUpgradeService.FletchingRecipe recipe = FletchingUpgradeService.match(this.container.getItem(0), this.container.getItem(1));
      this.container.setItem(RESULT_SLOT, recipe == null ? ItemStack.EMPTY : recipe.result());
      this.broadcastChanges();
   }

   private void consumeIngredients(FletchingUpgradeService.FletchingRecipe recipe) {
      if (recipe == null) {
         return;
      }

      // For example 10 anchor arrows and 1 netherite scrap leave 2 arrows and no scrap, so the
      // recompute below then clears the result.
      this.container.removeItem(0, recipe.primaryCount());
      this.container.removeItem(1, recipe.catalystCount());
      this.updateResult();
   }

   private Slot createInputSlot(int index, int x, int y, Predicate<ItemStack> acceptedItem) {
      return new Slot(this.container, index, x, y) {
         @Override
         public boolean mayPlace(ItemStack stack) {
            return acceptedItem.test(stack);
         }

         @Override
         public void setChanged() {
            super.setChanged();
            // Any edit to an input slot recomputes the result straight away.
            updateResult();
         }
      };
   }

   private void addPlayerInventorySlots(Inventory playerInventory) {
      for (int row = 0; row < 3; row++) {
         for (int column = 0; column < 9; column++) {
            // Main rows use inventory indices 9 to 35: row 1, column 2 is index 20, drawn at x 44,
            // y 102; the hotbar below uses indices 0 to 8.
            int inventoryIndex = column + (row + 1) * 9;
            this.addSlot(new Slot(playerInventory, inventoryIndex, PLAYER_INVENTORY_X + column * 18, PLAYER_INVENTORY_Y + row * 18));
         }
      }

      for (int column = 0; column < 9; column++) {
         this.addSlot(new Slot(playerInventory, column, PLAYER_INVENTORY_X + column * 18, HOTBAR_Y));
      }
   }

   @Override
   public ItemStack quickMoveStack(Player player, int slotIndex) {
      Slot slot = this.slots.get(slotIndex);
      if (!slot.hasItem()) {
         return ItemStack.EMPTY;
      }

      ItemStack stack = slot.getItem();
      ItemStack result = stack.copy();

      // Shift-clicking the result fills the inventory from the end. If nothing moves, the click
      // returns EMPTY and no ingredients are consumed; a part that did not fit is placed back
      // in the inventory (or dropped) rather than cleared.
      if (slotIndex == RESULT_SLOT) {
         WeaponUpgradeData.restoreNormalLore(stack);
         if (!this.moveItemStackTo(stack, PLAYER_INVENTORY_START, PLAYER_INVENTORY_END, true)) {
            return ItemStack.EMPTY;
         }

         player.getInventory().placeItemBackInInventory(stack);
         slot.setByPlayer(ItemStack.EMPTY);
         // The result slot is emptied first, then the inputs are charged once for the whole craft.
         this.consumeIngredients(FletchingUpgradeService.match(this.container.getItem(0), this.container.getItem(1)));
         return result;
      }

      // Items in the inputs go back to the inventory, filled from the hotbar end.
      if (slotIndex < MENU_SLOTS) {
         if (!this.moveItemStackTo(stack, PLAYER_INVENTORY_START, PLAYER_INVENTORY_END, true)) {
            return ItemStack.EMPTY;
         }
      } else if (FletchingUpgradeService.isPrimaryIngredient(stack) || FletchingUpgradeService.isCatalyst(stack)) {
         if (!this.moveItemStackTo(stack, 0, INPUT_SLOTS, false)) {
            return ItemStack.EMPTY;
         }
      } else if (slotIndex < HOTBAR_START) {
         if (!this.moveItemStackTo(stack, HOTBAR_START, PLAYER_INVENTORY_END, false)) {
            return ItemStack.EMPTY;
         }
      } else if (!this.moveItemStackTo(stack, PLAYER_INVENTORY_START, HOTBAR_START, false)) {
         return ItemStack.EMPTY;
      }

      // An input slot that keeps a remainder gets setChanged, which also recomputes the result.
      if (stack.isEmpty()) {
         slot.setByPlayer(ItemStack.EMPTY);
      } else {
         slot.setChanged();
      }

      return result;
   }

   @Override
   public boolean stillValid(Player player) {
      return true;
   }

   @Override
   public void removed(Player player) {
      super.removed(player);
      // Only the server returns items, so the client copy does not place them a second time.
      if (player.level().isClientSide()) {
         return;
      }

      for (int slot = 0; slot < INPUT_SLOTS; slot++) {
         player.getInventory().placeItemBackInInventory(this.container.removeItemNoUpdate(slot));
      }

      // The result is only a preview built from the inputs, which are returned instead, so it is
      // discarded.
      this.container.setItem(RESULT_SLOT, ItemStack.EMPTY);
   }
}
