// Stand-in for the host (Minecraft / Fabric): generated skeleton.
package net.minecraft.world.level.storage.loot.functions;

import com.mojang.serialization.MapCodec;
import net.minecraft.util.context.ContextKey;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import java.util.*;
import java.util.function.*;

public interface LootItemFunction extends BiFunction<ItemStack, LootContext, ItemStack> {
    MapCodec<? extends LootItemFunction> codec();
    default Set<ContextKey<?>> getReferencedContextParams() {
        throw new UnsupportedOperationException("stand-in");
    }
    public interface Builder {
        LootItemFunction build();
    }
}
