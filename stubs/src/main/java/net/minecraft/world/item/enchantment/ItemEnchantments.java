// Stand-in for the host (Minecraft / Fabric): generated skeleton.
package net.minecraft.world.item.enchantment;

import net.minecraft.core.Holder;
import it.unimi.dsi.fastutil.objects.Object2IntMap;
import java.util.*;
import java.util.function.*;

public class ItemEnchantments {
    public static final ItemEnchantments EMPTY = null;
    public int getLevel(Holder<Enchantment> arg0) {
        throw new UnsupportedOperationException("stand-in");
    }
    public Set<Object2IntMap.Entry<Holder<Enchantment>>> entrySet() {
        throw new UnsupportedOperationException("stand-in");
    }
    public static class Mutable {
    }
}
