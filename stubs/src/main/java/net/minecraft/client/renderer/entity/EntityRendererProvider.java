// Stand-in for the host (Minecraft / Fabric).
package net.minecraft.client.renderer.entity;

import net.minecraft.world.entity.Entity;

public interface EntityRendererProvider<T extends Entity> {
    EntityRenderer<T, ?> create(EntityRendererProvider.Context context);

    public static class Context {
        /**
         * Unlike Minecraft's, this Context holds nothing and takes no arguments.
         */
        public Context() {
        }
    }
}
