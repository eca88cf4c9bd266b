// Stand-in for the host (Minecraft / Fabric): generated skeleton.
package net.minecraft.world.level.storage.loot.entries;

import net.minecraft.world.level.ItemLike;
import java.util.*;
import java.util.function.*;

public class LootItem extends LootPoolSingletonContainer {
    public static LootPoolSingletonContainer.Builder<?> lootTableItem(ItemLike arg0) {
        throw new UnsupportedOperationException("stand-in");
    }
}
