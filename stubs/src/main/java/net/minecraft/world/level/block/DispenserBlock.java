// Stand-in for the host (Minecraft / Fabric): generated skeleton.
package net.minecraft.world.level.block;

import net.minecraft.world.level.ItemLike;
import java.util.*;
import java.util.function.*;

public class DispenserBlock {
    public static void registerProjectileBehavior(ItemLike arg0) {
        throw new UnsupportedOperationException("stand-in");
    }
}
