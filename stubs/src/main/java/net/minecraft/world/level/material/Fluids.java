// Stand-in for the host (Minecraft / Fabric).
package net.minecraft.world.level.material;

import net.minecraft.tags.FluidTags;

public class Fluids {
    public static final Fluid EMPTY = new Fluid();
    public static final Fluid WATER = new Fluid();
    static {
        FluidTags.WATER.add(WATER);
    }
}
