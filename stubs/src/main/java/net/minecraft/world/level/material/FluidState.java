// Stand-in for the host (Minecraft / Fabric): generated skeleton.
package net.minecraft.world.level.material;

import net.minecraft.tags.TagKey;
import java.util.*;
import java.util.function.*;

public class FluidState {
    public boolean isEmpty() {
        throw new UnsupportedOperationException("stand-in");
    }
    public boolean is(TagKey<Fluid> arg0) {
        throw new UnsupportedOperationException("stand-in");
    }
}
