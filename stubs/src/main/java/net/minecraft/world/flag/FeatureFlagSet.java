// Stand-in for the host (Minecraft / Fabric): generated skeleton.
package net.minecraft.world.flag;

import java.util.*;
import java.util.function.*;

public class FeatureFlagSet {
    public static FeatureFlagSet of() {
        throw new UnsupportedOperationException("stand-in");
    }
}
