// Stand-in for the host (Minecraft / Fabric): generated skeleton.
package net.minecraft.world;

import java.util.*;
import java.util.function.*;

public interface InteractionResult {
    public static final InteractionResult SUCCESS = null;
    public static final InteractionResult PASS = null;
}
