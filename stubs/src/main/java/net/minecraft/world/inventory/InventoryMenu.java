// Stand-in for the host (Minecraft / Fabric): generated skeleton.
package net.minecraft.world.inventory;

import java.util.*;
import java.util.function.*;

public class InventoryMenu extends AbstractContainerMenu {
    public InventoryMenu() {
        super(null, 0);
    }
    public net.minecraft.world.item.ItemStack quickMoveStack(net.minecraft.world.entity.player.Player player, int index) {
        return net.minecraft.world.item.ItemStack.EMPTY;
    }
    public boolean stillValid(net.minecraft.world.entity.player.Player player) {
        return true;
    }
}
