// Stand-in for the host (Minecraft / Fabric): generated skeleton.
package net.fabricmc.fabric.api.client.rendering.v1.level;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.state.LevelRenderState;
import java.util.*;
import java.util.function.*;

public interface LevelRenderContext {
    default LevelRenderState levelState() {
        throw new UnsupportedOperationException("stand-in");
    }
    default SubmitNodeCollector submitNodeCollector() {
        throw new UnsupportedOperationException("stand-in");
    }
    default PoseStack poseStack() {
        throw new UnsupportedOperationException("stand-in");
    }
}
