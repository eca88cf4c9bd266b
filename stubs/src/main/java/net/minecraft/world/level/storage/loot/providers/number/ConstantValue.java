// Stand-in for the host (Minecraft / Fabric): generated skeleton.
package net.minecraft.world.level.storage.loot.providers.number;

import java.util.*;
import java.util.function.*;

public record ConstantValue()  implements NumberProvider {
    public static ConstantValue exactly(float arg0) {
        throw new UnsupportedOperationException("stand-in");
    }
}
