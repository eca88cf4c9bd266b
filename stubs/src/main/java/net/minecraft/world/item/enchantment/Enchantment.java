// Stand-in for the host (Minecraft / Fabric): generated skeleton.
package net.minecraft.world.item.enchantment;

import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import java.util.*;
import java.util.function.*;

public record Enchantment() {
    public static Component getFullname(Holder<Enchantment> arg0, int arg1) {
        throw new UnsupportedOperationException("stand-in");
    }
}
