// Stand-in for the host (Minecraft / Fabric): generated skeleton.
package net.minecraft.core;

import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import java.util.*;
import java.util.function.*;

public interface Registry<T> {
    static <V, T extends V> T register(Registry<V> arg0, Identifier arg1, T arg2) {
        throw new UnsupportedOperationException("stand-in");
    }
    static <T> Holder.Reference<T> registerForHolder(Registry<T> arg0, ResourceKey<T> arg1, T arg2) {
        throw new UnsupportedOperationException("stand-in");
    }
    default T getValue(Identifier arg0) {
        throw new UnsupportedOperationException("stand-in");
    }
}
