// Stand-in for the host (Minecraft / Fabric): generated skeleton.
package net.minecraft.world.level.storage.loot;

import net.minecraft.world.level.storage.loot.entries.LootPoolEntryContainer;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraft.world.level.storage.loot.providers.number.NumberProvider;
import java.util.*;
import java.util.function.*;

public class LootPool {
    public static LootPool.Builder lootPool() {
        throw new UnsupportedOperationException("stand-in");
    }
    public static class Builder {
        public LootPool.Builder setRolls(NumberProvider arg0) {
            throw new UnsupportedOperationException("stand-in");
        }
        public LootPool.Builder when(LootItemCondition.Builder arg0) {
            throw new UnsupportedOperationException("stand-in");
        }
        public LootPool.Builder add(LootPoolEntryContainer.Builder<?> arg0) {
            throw new UnsupportedOperationException("stand-in");
        }
    }
}
