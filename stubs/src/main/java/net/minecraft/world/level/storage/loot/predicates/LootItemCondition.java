// Stand-in for the host (Minecraft / Fabric): generated skeleton.
package net.minecraft.world.level.storage.loot.predicates;

import java.util.*;
import java.util.function.*;

public interface LootItemCondition {
    public interface Builder {
    }
}
