// Stand-in for the host (Minecraft / Fabric): generated skeleton.
package net.minecraft.world.level.storage;

import java.util.*;
import java.util.function.*;

public interface ValueOutput {
    default void putBoolean(String arg0, boolean arg1) {
        throw new UnsupportedOperationException("stand-in");
    }
    default void putInt(String arg0, int arg1) {
        throw new UnsupportedOperationException("stand-in");
    }
    default void putLong(String arg0, long arg1) {
        throw new UnsupportedOperationException("stand-in");
    }
}
