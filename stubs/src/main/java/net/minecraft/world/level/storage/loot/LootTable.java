// Stand-in for the host (Minecraft / Fabric): generated skeleton.
package net.minecraft.world.level.storage.loot;

import java.util.*;
import java.util.function.*;

public class LootTable {
    public static class Builder {
        public LootTable.Builder withPool(LootPool.Builder arg0) {
            throw new UnsupportedOperationException("stand-in");
        }
    }
}
