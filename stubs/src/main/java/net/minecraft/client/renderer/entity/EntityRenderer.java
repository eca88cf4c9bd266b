// Stand-in for the host (Minecraft / Fabric): generated skeleton.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.minecraft.world.entity.Entity;
import java.util.*;
import java.util.function.*;

public abstract class EntityRenderer<T extends Entity, S extends EntityRenderState> {
    public abstract S createRenderState();
    public void extractRenderState(T arg0, S arg1, float arg2) {
        throw new UnsupportedOperationException("stand-in");
    }
}
