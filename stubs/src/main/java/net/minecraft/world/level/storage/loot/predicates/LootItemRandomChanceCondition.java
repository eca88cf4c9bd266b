// Stand-in for the host (Minecraft / Fabric): generated skeleton.
package net.minecraft.world.level.storage.loot.predicates;

import java.util.*;
import java.util.function.*;

public record LootItemRandomChanceCondition()  implements LootItemCondition {
    public static LootItemCondition.Builder randomChance(float arg0) {
        throw new UnsupportedOperationException("stand-in");
    }
}
