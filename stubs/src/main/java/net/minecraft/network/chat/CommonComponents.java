// Stand-in for the host (Minecraft / Fabric): generated skeleton.
package net.minecraft.network.chat;

import java.util.*;
import java.util.function.*;

public class CommonComponents {
    public static final Component EMPTY = null;
    public static MutableComponent space() {
        throw new UnsupportedOperationException("stand-in");
    }
}
