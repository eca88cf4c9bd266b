// Stand-in for the host (Minecraft / Fabric).
package net.minecraft.client.renderer;

import com.mojang.blaze3d.pipeline.RenderPipeline;
import net.minecraft.resources.Identifier;

public class RenderPipelines {
    /**
     * Names only here, whereas the game's pipelines also set shaders.
     */
    public static final RenderPipeline GUI_TEXTURED = new RenderPipeline(Identifier.withDefaultNamespace("pipeline/gui_textured"));
    public static final RenderPipeline LINES = new RenderPipeline(Identifier.withDefaultNamespace("pipeline/lines"));
    public static final RenderPipeline ENTITY_CUTOUT = new RenderPipeline(Identifier.withDefaultNamespace("pipeline/entity_cutout"));
}
