// Stand-in for the host (Minecraft / Fabric).
package net.minecraft.world.level.storage.loot.functions;

import com.mojang.serialization.MapCodec;
import java.util.Set;
import java.util.function.BiFunction;
import net.minecraft.util.context.ContextKey;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;

public interface LootItemFunction extends BiFunction<ItemStack, LootContext, ItemStack> {
    MapCodec<? extends LootItemFunction> codec();

    default Set<ContextKey<?>> getReferencedContextParams() {
        return Set.of();
    }

    public interface Builder {
        LootItemFunction build();
    }
}
