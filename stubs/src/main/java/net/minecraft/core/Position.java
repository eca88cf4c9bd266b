// Stand-in for the host (Minecraft / Fabric): generated skeleton.
package net.minecraft.core;

import java.util.*;
import java.util.function.*;

public interface Position {
    default double x() {
        throw new UnsupportedOperationException("stand-in");
    }
    default double y() {
        throw new UnsupportedOperationException("stand-in");
    }
    default double z() {
        throw new UnsupportedOperationException("stand-in");
    }
}
