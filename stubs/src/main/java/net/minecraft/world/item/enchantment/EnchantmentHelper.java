// Stand-in for the host (Minecraft / Fabric): generated skeleton.
package net.minecraft.world.item.enchantment;

import net.minecraft.core.Holder;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.ItemStack;
import java.util.*;
import java.util.function.*;

public class EnchantmentHelper {
    public static int getItemEnchantmentLevel(Holder<Enchantment> arg0, ItemStack arg1) {
        throw new UnsupportedOperationException("stand-in");
    }
    public static int processAmmoUse(ServerLevel arg0, ItemStack arg1, ItemStack arg2, int arg3) {
        throw new UnsupportedOperationException("stand-in");
    }
}
