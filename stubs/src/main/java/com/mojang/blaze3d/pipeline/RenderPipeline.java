// Stand-in for the host (Minecraft / Fabric).
package com.mojang.blaze3d.pipeline;

import net.minecraft.resources.Identifier;

/**
 * Keeps only the location, while the game's pipeline also carries shaders and render state.
 */
public class RenderPipeline {
    private final Identifier location;

    public RenderPipeline(Identifier location) {
        this.location = location;
    }

    public Identifier getLocation() {
        return location;
    }

    @Override
    public String toString() {
        return location.toString();
    }
}
