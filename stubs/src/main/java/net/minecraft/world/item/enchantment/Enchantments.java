// Stand-in for the host (Minecraft / Fabric): generated skeleton.
package net.minecraft.world.item.enchantment;

import net.minecraft.resources.ResourceKey;
import java.util.*;
import java.util.function.*;

public class Enchantments {
    public static final ResourceKey<Enchantment> LOOTING = null;
    public static final ResourceKey<Enchantment> QUICK_CHARGE = null;
}
