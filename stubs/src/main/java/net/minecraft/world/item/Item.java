// Stand-in for the host (Minecraft / Fabric): generated skeleton.
package net.minecraft.world.item;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.SlotAccess;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ClickAction;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.inventory.tooltip.TooltipComponent;
import net.minecraft.world.item.component.TooltipDisplay;
import net.minecraft.world.level.ItemLike;
import java.util.*;
import java.util.function.*;

public class Item implements ItemLike {
    public Item(Item.Properties arg0) {
    }
    public void appendHoverText(ItemStack arg0, Item.TooltipContext arg1, TooltipDisplay arg2, Consumer<Component> arg3, TooltipFlag arg4) {
        throw new UnsupportedOperationException("stand-in");
    }
    public Optional<TooltipComponent> getTooltipImage(ItemStack arg0) {
        throw new UnsupportedOperationException("stand-in");
    }
    public boolean canFitInsideContainerItems() {
        throw new UnsupportedOperationException("stand-in");
    }
    public boolean isBarVisible(ItemStack arg0) {
        throw new UnsupportedOperationException("stand-in");
    }
    public int getBarWidth(ItemStack arg0) {
        throw new UnsupportedOperationException("stand-in");
    }
    public int getBarColor(ItemStack arg0) {
        throw new UnsupportedOperationException("stand-in");
    }
    public boolean overrideStackedOnOther(ItemStack arg0, Slot arg1, ClickAction arg2, Player arg3) {
        throw new UnsupportedOperationException("stand-in");
    }
    public boolean overrideOtherStackedOnMe(ItemStack arg0, ItemStack arg1, Slot arg2, ClickAction arg3, Player arg4, SlotAccess arg5) {
        throw new UnsupportedOperationException("stand-in");
    }
    public static class Properties {
        public Properties() {
        }
        public Item.Properties stacksTo(int arg0) {
            throw new UnsupportedOperationException("stand-in");
        }
        public <T> Item.Properties component(DataComponentType<T> arg0, T arg1) {
            throw new UnsupportedOperationException("stand-in");
        }
        public Item.Properties rarity(Rarity arg0) {
            throw new UnsupportedOperationException("stand-in");
        }
        public Item.Properties setId(ResourceKey<Item> arg0) {
            throw new UnsupportedOperationException("stand-in");
        }
    }
    public interface TooltipContext {
        default float tickRate() {
            throw new UnsupportedOperationException("stand-in");
        }
    }
}
