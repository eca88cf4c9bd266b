// Stand-in for the host (Minecraft / Fabric): generated skeleton.
package net.minecraft.nbt;

import java.util.*;
import java.util.function.*;

public interface Tag {
    default Optional<CompoundTag> asCompound() {
        throw new UnsupportedOperationException("stand-in");
    }
    default Optional<String> asString() {
        throw new UnsupportedOperationException("stand-in");
    }
}
