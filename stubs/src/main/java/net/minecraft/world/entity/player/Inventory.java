// Stand-in for the host (Minecraft / Fabric): generated skeleton.
package net.minecraft.world.entity.player;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import java.util.*;
import java.util.function.*;

public class Inventory implements Container {
    public static final int SLOT_OFFHAND = 40;
    public int getSelectedSlot() {
        throw new UnsupportedOperationException("stand-in");
    }
    public ItemStack getItem(int arg0) {
        throw new UnsupportedOperationException("stand-in");
    }
    public void setItem(int arg0, ItemStack arg1) {
        throw new UnsupportedOperationException("stand-in");
    }
    public void removeItem(ItemStack arg0) {
        throw new UnsupportedOperationException("stand-in");
    }
    public void setChanged() {
        throw new UnsupportedOperationException("stand-in");
    }
    public int getContainerSize() {
        throw new UnsupportedOperationException("stand-in");
    }
    public void placeItemBackInInventory(ItemStack arg0) {
        throw new UnsupportedOperationException("stand-in");
    }
}
