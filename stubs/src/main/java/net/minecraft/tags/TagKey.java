// Stand-in for the host (Minecraft / Fabric): generated skeleton.
package net.minecraft.tags;

import net.minecraft.core.Registry;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import java.util.*;
import java.util.function.*;

public class TagKey<T> {
    public static <T> TagKey<T> create(ResourceKey<? extends Registry<T>> arg0, Identifier arg1) {
        throw new UnsupportedOperationException("stand-in");
    }
}
