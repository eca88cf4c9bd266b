// Stand-in for the host (Minecraft / Fabric): generated skeleton.
package net.minecraft.world.item.trading;

import net.minecraft.world.level.ItemLike;
import java.util.*;
import java.util.function.*;

public record ItemCost(ItemLike item, int count) {
}
