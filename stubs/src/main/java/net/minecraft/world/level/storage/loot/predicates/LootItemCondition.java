// Stand-in for the host (Minecraft / Fabric).
package net.minecraft.world.level.storage.loot.predicates;

import java.util.function.Predicate;
import net.minecraft.world.level.storage.loot.LootContext;

public interface LootItemCondition extends Predicate<LootContext> {
    public interface Builder {
        LootItemCondition build();
    }
}
