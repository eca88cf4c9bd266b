// Stand-in for the host (Minecraft / Fabric): generated skeleton.
package net.minecraft.world;

import net.minecraft.world.item.ItemStack;
import java.util.*;
import java.util.function.*;

public interface Container {
    default ItemStack getItem(int arg0) {
        throw new UnsupportedOperationException("stand-in");
    }
    default void setItem(int arg0, ItemStack arg1) {
        throw new UnsupportedOperationException("stand-in");
    }
    default ItemStack removeItem(int arg0, int arg1) {
        throw new UnsupportedOperationException("stand-in");
    }
    default ItemStack removeItemNoUpdate(int arg0) {
        throw new UnsupportedOperationException("stand-in");
    }
}
