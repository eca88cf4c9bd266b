// Stand-in for the host (Minecraft / Fabric): generated skeleton.
package net.minecraft.world.level.storage;

import java.util.*;
import java.util.function.*;

public interface ValueInput {
    default boolean getBooleanOr(String arg0, boolean arg1) {
        throw new UnsupportedOperationException("stand-in");
    }
    default int getIntOr(String arg0, int arg1) {
        throw new UnsupportedOperationException("stand-in");
    }
    default long getLongOr(String arg0, long arg1) {
        throw new UnsupportedOperationException("stand-in");
    }
    default Optional<Integer> getInt(String arg0) {
        throw new UnsupportedOperationException("stand-in");
    }
}
