// Stand-in for the host (Minecraft / Fabric): generated skeleton.
package net.minecraft.world.entity.player;

import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.InventoryMenu;
import java.util.*;
import java.util.function.*;

public abstract class Player extends LivingEntity {
    public InventoryMenu inventoryMenu;
    public AbstractContainerMenu containerMenu;
    public Inventory getInventory() {
        throw new UnsupportedOperationException("stand-in");
    }
    public Abilities getAbilities() {
        throw new UnsupportedOperationException("stand-in");
    }
    public OptionalInt openMenu(MenuProvider arg0) {
        throw new UnsupportedOperationException("stand-in");
    }
    public boolean isSpectator() {
        throw new UnsupportedOperationException("stand-in");
    }
}
