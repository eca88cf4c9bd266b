package com.renreno.client;

import net.minecraft.client.renderer.entity.state.ArrowRenderState;
import net.minecraft.resources.Identifier;

/** Vanilla arrow state plus the projectile texture selected from its entity type. */
public final class SpecialArrowRenderState extends ArrowRenderState {
    /**
     * This stays the vanilla arrow texture until the renderer sets it during state extraction.
     */
    Identifier texture = Identifier.withDefaultNamespace("textures/entity/projectiles/arrow.png");
}
