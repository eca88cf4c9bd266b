// Stand-in for the host (Minecraft / Fabric): generated skeleton.
package net.minecraft.client.renderer.entity;

import net.minecraft.world.entity.Entity;
import java.util.*;
import java.util.function.*;

public interface EntityRendererProvider<T extends Entity> {
    EntityRenderer<T, ?> create(EntityRendererProvider.Context arg0);
    public static class Context {
    }
}
