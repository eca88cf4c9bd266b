// Stand-in for the host (Minecraft / Fabric): generated skeleton.
package net.fabricmc.fabric.api.loot.v3;

import java.util.*;
import java.util.function.*;

public enum LootTableSource {
    ;
    public boolean isBuiltin() {
        throw new UnsupportedOperationException("stand-in");
    }
}
