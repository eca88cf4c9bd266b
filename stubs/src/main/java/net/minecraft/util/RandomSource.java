// Stand-in for the host (Minecraft / Fabric): generated skeleton.
package net.minecraft.util;

import java.util.*;
import java.util.function.*;

public interface RandomSource {
    default float nextFloat() {
        throw new UnsupportedOperationException("stand-in");
    }
}
