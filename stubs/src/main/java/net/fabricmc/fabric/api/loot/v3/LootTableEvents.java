// Stand-in for the host (Minecraft / Fabric).
package net.fabricmc.fabric.api.loot.v3;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.core.HolderLookup;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.storage.loot.LootTable;

/**
 * Only MODIFY is here, while Fabric's v3 class also has REPLACE, ALL_LOADED and MODIFY_DROPS.
 */
public class LootTableEvents {
    public static final Event<LootTableEvents.Modify> MODIFY = EventFactory.createArrayBacked(Modify.class, listeners -> (key, tableBuilder, source, registries) -> {
        for (Modify listener : listeners) {
            listener.modifyLootTable(key, tableBuilder, source, registries);
        }
    });

    /** Stand-in for the host's table loading: listeners may change the builder before the table is built. */
    public static LootTable buildTable(ResourceKey<LootTable> key, LootTable.Builder builder, LootTableSource source, HolderLookup.Provider registries) {
        MODIFY.invoker().modifyLootTable(key, builder, source, registries);
        return builder.build();
    }

    public interface Modify {
        void modifyLootTable(ResourceKey<LootTable> key, LootTable.Builder tableBuilder, LootTableSource source, HolderLookup.Provider registries);
    }
}
