// Stand-in for the host (Minecraft / Fabric).
package net.minecraft.world.level.storage.loot;

import java.util.Map;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.util.context.ContextKey;

/** What a loot roll sees: the level, its random source and the parameters the caller supplied. */
public class LootContext {
    private final ServerLevel level;
    private final RandomSource random;
    private final Map<ContextKey<?>, Object> params;

    public LootContext(ServerLevel level, RandomSource random, Map<ContextKey<?>, Object> params) {
        this.level = level;
        this.random = random;
        this.params = Map.copyOf(params);
    }

    public ServerLevel getLevel() {
        return level;
    }

    public boolean hasParameter(ContextKey<?> key) {
        return params.containsKey(key);
    }

    @SuppressWarnings("unchecked")
    public <T> T getOptionalParameter(ContextKey<T> key) {
        return (T) params.get(key);
    }

    public RandomSource getRandom() {
        return random;
    }
}
