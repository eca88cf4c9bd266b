// Stand-in for the host (Minecraft / Fabric): generated skeleton.
package net.minecraft.world.level.storage.loot;

import net.minecraft.util.RandomSource;
import net.minecraft.util.context.ContextKey;
import java.util.*;
import java.util.function.*;

public class LootContext {
    public <T> T getOptionalParameter(ContextKey<T> arg0) {
        throw new UnsupportedOperationException("stand-in");
    }
    public RandomSource getRandom() {
        throw new UnsupportedOperationException("stand-in");
    }
}
