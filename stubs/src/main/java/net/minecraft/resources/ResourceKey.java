// Stand-in for the host (Minecraft / Fabric): generated skeleton.
package net.minecraft.resources;

import net.minecraft.core.Registry;
import java.util.*;
import java.util.function.*;

public class ResourceKey<T> {
    public static <T> ResourceKey<T> create(ResourceKey<? extends Registry<T>> arg0, Identifier arg1) {
        throw new UnsupportedOperationException("stand-in");
    }
}
