// Stand-in for the host (Minecraft / Fabric): generated skeleton.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;
import java.util.*;
import java.util.function.*;

public interface HolderLookup<T> {
    public interface Provider {
        default <T> HolderLookup.RegistryLookup<T> lookupOrThrow(ResourceKey<? extends Registry<? extends T>> arg0) {
            throw new UnsupportedOperationException("stand-in");
        }
    }
    public interface RegistryLookup<T> extends HolderLookup<T> {
        default Holder.Reference<T> getOrThrow(ResourceKey<T> arg0) {
            throw new UnsupportedOperationException("stand-in");
        }
    }
}
