// Stand-in for the host (Minecraft / Fabric): generated skeleton.
package com.mojang.serialization;

import java.util.*;
import java.util.function.*;

public interface Codec<A> {
    default <T> DataResult<T> encodeStart(DynamicOps<T> arg0, A arg1) {
        throw new UnsupportedOperationException("stand-in");
    }
    default <T> DataResult<A> parse(DynamicOps<T> arg0, T arg1) {
        throw new UnsupportedOperationException("stand-in");
    }
}
