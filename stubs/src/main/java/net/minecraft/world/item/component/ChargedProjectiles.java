// Stand-in for the host (Minecraft / Fabric): generated skeleton.
package net.minecraft.world.item.component;

import net.minecraft.world.item.ItemStack;
import java.util.*;
import java.util.function.*;

public class ChargedProjectiles {
    public static final ChargedProjectiles EMPTY = null;
    public boolean isEmpty() {
        throw new UnsupportedOperationException("stand-in");
    }
    public List<ItemStack> itemCopies() {
        throw new UnsupportedOperationException("stand-in");
    }
}
