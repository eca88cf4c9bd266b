// Stand-in for the host (Minecraft / Fabric): generated skeleton.
package net.minecraft.core;

import net.minecraft.tags.TagKey;
import java.util.*;
import java.util.function.*;

public interface Holder<T> {
    default T value() {
        throw new UnsupportedOperationException("stand-in");
    }
    public static class Reference<T> implements Holder<T> {
        public boolean is(TagKey<T> arg0) {
            throw new UnsupportedOperationException("stand-in");
        }
    }
}
