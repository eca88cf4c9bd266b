// Stand-in for the host (Minecraft / Fabric): generated skeleton.
package net.minecraft.world.item.trading;

import net.minecraft.world.item.ItemStack;
import java.util.*;
import java.util.function.*;

public class MerchantOffer {
    public MerchantOffer(ItemCost arg0, ItemStack arg1, int arg2, int arg3, float arg4) {
    }
    public ItemStack getResult() {
        throw new UnsupportedOperationException("stand-in");
    }
}
