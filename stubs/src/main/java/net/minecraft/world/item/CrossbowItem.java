// Stand-in for the host (Minecraft / Fabric): generated skeleton.
package net.minecraft.world.item;

import java.util.*;
import java.util.function.*;

public class CrossbowItem extends ProjectileWeaponItem {
    public CrossbowItem(Item.Properties properties) {
        super(properties);
    }
    public static boolean isCharged(ItemStack arg0) {
        throw new UnsupportedOperationException("stand-in");
    }
}
