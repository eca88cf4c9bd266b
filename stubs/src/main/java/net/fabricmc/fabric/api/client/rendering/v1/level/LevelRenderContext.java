// Stand-in for the host (Minecraft / Fabric).
package net.fabricmc.fabric.api.client.rendering.v1.level;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.state.LevelRenderState;

public interface LevelRenderContext {
    LevelRenderState levelState();

    SubmitNodeCollector submitNodeCollector();

    PoseStack poseStack();

    static LevelRenderContext of(LevelRenderState levelState, SubmitNodeCollector submitNodeCollector, PoseStack poseStack) {
        record Context(LevelRenderState levelState, SubmitNodeCollector submitNodeCollector, PoseStack poseStack) implements LevelRenderContext {
        }
        return new Context(levelState, submitNodeCollector, poseStack);
    }
}
