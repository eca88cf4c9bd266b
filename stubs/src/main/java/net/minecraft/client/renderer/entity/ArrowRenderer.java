// Stand-in for the host (Minecraft / Fabric): generated skeleton.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.renderer.entity.state.ArrowRenderState;
import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.projectile.arrow.AbstractArrow;
import java.util.*;
import java.util.function.*;

public abstract class ArrowRenderer<T extends AbstractArrow, S extends ArrowRenderState> extends EntityRenderer<T, S> {
    public ArrowRenderer(EntityRendererProvider.Context arg0) {
    }
    protected abstract Identifier getTextureLocation(S arg0);
    public void extractRenderState(T arg0, S arg1, float arg2) {
        throw new UnsupportedOperationException("stand-in");
    }
}
