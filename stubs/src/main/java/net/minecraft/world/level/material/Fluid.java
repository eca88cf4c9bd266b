// Stand-in for the host (Minecraft / Fabric).
package net.minecraft.world.level.material;

import net.minecraft.tags.TagKey;

public class Fluid {
    public boolean is(TagKey<Fluid> tag) {
        return tag.contains(this);
    }
    public FluidState defaultFluidState() {
        return new FluidState(this);
    }
}
