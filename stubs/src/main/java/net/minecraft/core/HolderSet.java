// Stand-in for the host (Minecraft / Fabric): generated skeleton.
package net.minecraft.core;

import java.util.*;
import java.util.function.*;

public interface HolderSet<T> {
    default boolean contains(Holder<T> arg0) {
        throw new UnsupportedOperationException("stand-in");
    }
}
