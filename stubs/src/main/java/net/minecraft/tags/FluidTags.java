// Stand-in for the host (Minecraft / Fabric): generated skeleton.
package net.minecraft.tags;

import net.minecraft.world.level.material.Fluid;
import java.util.*;
import java.util.function.*;

public class FluidTags {
    public static final TagKey<Fluid> WATER = null;
}
