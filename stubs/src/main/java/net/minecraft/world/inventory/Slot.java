// Stand-in for the host (Minecraft / Fabric): generated skeleton.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import java.util.*;
import java.util.function.*;

public class Slot {
    public int index;
    public Slot(Container arg0, int arg1, int arg2, int arg3) {
    }
    public boolean mayPlace(ItemStack arg0) {
        throw new UnsupportedOperationException("stand-in");
    }
    public void onTake(Player arg0, ItemStack arg1) {
        throw new UnsupportedOperationException("stand-in");
    }
    public void setChanged() {
        throw new UnsupportedOperationException("stand-in");
    }
    public ItemStack getItem() {
        throw new UnsupportedOperationException("stand-in");
    }
    public boolean hasItem() {
        throw new UnsupportedOperationException("stand-in");
    }
    public void set(ItemStack arg0) {
        throw new UnsupportedOperationException("stand-in");
    }
    public void setByPlayer(ItemStack arg0) {
        throw new UnsupportedOperationException("stand-in");
    }
    public int getMaxStackSize(ItemStack arg0) {
        throw new UnsupportedOperationException("stand-in");
    }
    public ItemStack safeInsert(ItemStack arg0) {
        throw new UnsupportedOperationException("stand-in");
    }
}
