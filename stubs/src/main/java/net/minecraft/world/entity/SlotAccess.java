// Stand-in for the host (Minecraft / Fabric): generated skeleton.
package net.minecraft.world.entity;

import net.minecraft.world.item.ItemStack;
import java.util.*;
import java.util.function.*;

public interface SlotAccess {
    default boolean set(ItemStack arg0) {
        throw new UnsupportedOperationException("stand-in");
    }
}
