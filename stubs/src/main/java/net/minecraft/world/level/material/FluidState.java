// Stand-in for the host (Minecraft / Fabric).
package net.minecraft.world.level.material;

import net.minecraft.tags.TagKey;

/**
 * Carries only its fluid here: no amount, no properties.
 */
public class FluidState {
    private final Fluid fluid;
    public FluidState(Fluid fluid) {
        this.fluid = fluid;
    }
    public Fluid getType() {
        return fluid;
    }
    public boolean isEmpty() {
        return fluid == Fluids.EMPTY;
    }
    public boolean is(TagKey<Fluid> tag) {
        return fluid.is(tag);
    }
}
