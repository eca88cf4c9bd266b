// Stand-in for the host (Minecraft / Fabric).
package net.fabricmc.fabric.api.client.rendering.v1.level;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;

public class LevelRenderEvents {
    public static final Event<LevelRenderEvents.AfterTranslucentFeatures> AFTER_TRANSLUCENT_FEATURES = EventFactory.createArrayBacked(
            AfterTranslucentFeatures.class, listeners -> context -> {
                for (AfterTranslucentFeatures listener : listeners) {
                    listener.afterTranslucentFeatures(context);
                }
            });

    public interface AfterTranslucentFeatures {
        void afterTranslucentFeatures(LevelRenderContext context);
    }
}
