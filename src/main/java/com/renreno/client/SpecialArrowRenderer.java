/*
 * Generic arrow renderer that stores a per-entity texture in its render state during extraction
 * and reads it back when drawing. This lets a single renderer class serve every special arrow
 * type, with each type's texture coming from SpecialArrowProjectileTextures.
 */
package com.renreno.client;

import net.minecraft.client.renderer.entity.ArrowRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.projectile.arrow.AbstractArrow;

public final class SpecialArrowRenderer<T extends AbstractArrow> extends ArrowRenderer<T, SpecialArrowRenderState> {
    public SpecialArrowRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    protected Identifier getTextureLocation(SpecialArrowRenderState state) {
        return state.texture;
    }

    @Override
    public SpecialArrowRenderState createRenderState() {
        return new SpecialArrowRenderState();
    }

    @Override
    public void extractRenderState(T entity, SpecialArrowRenderState state, float partialTick) {
        // The base extraction runs first to fill the shared arrow fields, and only then is the
        // texture chosen by entity type.
        super.extractRenderState(entity, state, partialTick);
        state.texture = SpecialArrowProjectileTextures.forEntity(entity.getType());
    }
}
