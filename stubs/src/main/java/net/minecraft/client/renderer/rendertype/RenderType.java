// Stand-in for the host (Minecraft / Fabric).
package net.minecraft.client.renderer.rendertype;

import com.mojang.blaze3d.pipeline.RenderPipeline;
import net.minecraft.resources.Identifier;

public abstract class RenderType {
    private final String name;
    private final RenderPipeline pipeline;
    private final Identifier texture;

    protected RenderType(String name, RenderPipeline pipeline, Identifier texture) {
        this.name = name;
        this.pipeline = pipeline;
        this.texture = texture;
    }

    /** The texture drawn with, or null for untextured types. */
    public Identifier texture() {
        return texture;
    }

    public String name() {
        return name;
    }

    public RenderPipeline pipeline() {
        return pipeline;
    }

    @Override
    public String toString() {
        return texture == null ? name : name + "[" + texture + "]";
    }
}
