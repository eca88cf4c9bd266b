// Stand-in for the host (Minecraft / Fabric): generated skeleton.
package net.fabricmc.fabric.api.loot.v3;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.core.HolderLookup;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.storage.loot.LootTable;
import java.util.*;
import java.util.function.*;

public class LootTableEvents {
    public static final Event<LootTableEvents.Modify> MODIFY = null;
    public interface Modify {
        void modifyLootTable(ResourceKey<LootTable> arg0, LootTable.Builder arg1, LootTableSource arg2, HolderLookup.Provider arg3);
    }
}
