/*
 * Renders hook arrow entities with the standard arrow model and the vanilla arrow texture, using
 * the plain arrow render state because nothing beyond the base arrow data is needed to draw them.
 */
package com.renreno.client;

import com.renreno.entity.HookArrow;

import net.minecraft.client.renderer.entity.ArrowRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.state.ArrowRenderState;
import net.minecraft.resources.Identifier;

public final class HookArrowRenderer extends ArrowRenderer<HookArrow, ArrowRenderState> {
    private static final Identifier VANILLA_ARROW = Identifier.withDefaultNamespace(
            "textures/entity/projectiles/arrow.png");

    public HookArrowRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    protected Identifier getTextureLocation(ArrowRenderState renderState) {
        // The texture is fixed, so the render state passed in is never read here.
        return VANILLA_ARROW;
    }

    @Override
    public ArrowRenderState createRenderState() {
        return new ArrowRenderState();
    }
}
