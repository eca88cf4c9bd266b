// Stand-in for the host (Minecraft / Fabric): generated skeleton.
package net.minecraft.client.renderer.entity;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import java.util.*;
import java.util.function.*;

public class EntityRenderers {
    public static <T extends Entity> void register(EntityType<? extends T> arg0, EntityRendererProvider<T> arg1) {
        throw new UnsupportedOperationException("stand-in");
    }
}
