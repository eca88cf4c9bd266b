// Stand-in for the host (Minecraft / Fabric): generated skeleton.
package net.minecraft.world.level.storage.loot.entries;

import net.minecraft.world.level.storage.loot.functions.LootItemFunction;
import java.util.*;
import java.util.function.*;

public abstract class LootPoolSingletonContainer extends LootPoolEntryContainer {
    public static abstract class Builder<T extends LootPoolSingletonContainer.Builder<T>> extends LootPoolEntryContainer.Builder<T> {
        public T apply(LootItemFunction.Builder arg0) {
            throw new UnsupportedOperationException("stand-in");
        }
    }
}
