// Stand-in for the host (Minecraft / Fabric): generated skeleton.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.pipeline.RenderPipeline;
import java.util.*;
import java.util.function.*;

public class RenderPipelines {
    public static final RenderPipeline GUI_TEXTURED = null;
}
