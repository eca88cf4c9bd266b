// Stand-in for the host (Minecraft / Fabric).
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.state.ArrowRenderState;
import net.minecraft.client.renderer.rendertype.RenderTypes;
import net.minecraft.client.renderer.state.CameraRenderState;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.projectile.arrow.AbstractArrow;

public abstract class ArrowRenderer<T extends AbstractArrow, S extends ArrowRenderState> extends EntityRenderer<T, S> {
    public ArrowRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    protected abstract Identifier getTextureLocation(S state);

    @Override
    public void extractRenderState(T entity, S state, float partialTick) {
        super.extractRenderState(entity, state, partialTick);
        state.xRot = entity.getXRot();
        state.yRot = entity.getYRot();
        state.shake = entity.shakeTime - partialTick;
    }

    /** Submits the arrow model with the texture this renderer picks for the state. */
    @Override
    public void submit(S state, PoseStack poseStack, SubmitNodeCollector collector, CameraRenderState camera) {
        poseStack.pushPose();
        // Minecraft rotates the pose by the state's yaw, pitch and shake before drawing; this stub
        // applies no transform.
        collector.submitModel("arrow", poseStack, RenderTypes.entityCutout(getTextureLocation(state)));
        poseStack.popPose();
    }
}
