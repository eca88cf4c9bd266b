// Stand-in for the host (Minecraft / Fabric): generated skeleton.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import java.util.*;
import java.util.function.*;

public abstract class AbstractContainerMenu {
    public List<Slot> slots;
    public int containerId;
    public AbstractContainerMenu(MenuType<?> arg0, int arg1) {
    }
    protected static void checkContainerSize(Container arg0, int arg1) {
        throw new UnsupportedOperationException("stand-in");
    }
    protected Slot addSlot(Slot arg0) {
        throw new UnsupportedOperationException("stand-in");
    }
    public Slot getSlot(int arg0) {
        throw new UnsupportedOperationException("stand-in");
    }
    public void broadcastChanges() {
        throw new UnsupportedOperationException("stand-in");
    }
    public void slotsChanged(Container arg0) {
        throw new UnsupportedOperationException("stand-in");
    }
    protected boolean moveItemStackTo(ItemStack arg0, int arg1, int arg2, boolean arg3) {
        throw new UnsupportedOperationException("stand-in");
    }
    public abstract ItemStack quickMoveStack(Player arg0, int arg1);
    public abstract boolean stillValid(Player arg0);
    public void removed(Player arg0) {
        throw new UnsupportedOperationException("stand-in");
    }
}
