// Stand-in for the host (Minecraft / Fabric): generated skeleton.
package com.mojang.serialization;

import java.util.*;
import java.util.function.*;

public abstract class MapCodec<A> {
    public static <A> MapCodec<A> unit(A arg0) {
        throw new UnsupportedOperationException("stand-in");
    }
}
