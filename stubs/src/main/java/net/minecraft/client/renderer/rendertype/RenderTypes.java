// Stand-in for the host (Minecraft / Fabric).
package net.minecraft.client.renderer.rendertype;

import com.mojang.blaze3d.pipeline.RenderPipeline;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.resources.Identifier;

public class RenderTypes {
    private static final RenderType LINES = create("lines", RenderPipelines.LINES, null);

    public static RenderType lines() {
        return LINES;
    }

    public static RenderType entityCutout(Identifier texture) {
        // Each call builds a new instance, where Minecraft caches one per texture.
        return create("entity_cutout", RenderPipelines.ENTITY_CUTOUT, texture);
    }

    private static RenderType create(String name, RenderPipeline pipeline, Identifier texture) {
        return new RenderType(name, pipeline, texture) {
        };
    }
}
