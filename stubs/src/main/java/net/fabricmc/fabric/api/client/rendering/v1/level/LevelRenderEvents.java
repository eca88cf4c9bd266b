// Stand-in for the host (Minecraft / Fabric): generated skeleton.
package net.fabricmc.fabric.api.client.rendering.v1.level;

import net.fabricmc.fabric.api.event.Event;
import java.util.*;
import java.util.function.*;

public class LevelRenderEvents {
    public static final Event<LevelRenderEvents.AfterTranslucentFeatures> AFTER_TRANSLUCENT_FEATURES = null;
    public interface AfterTranslucentFeatures {
        void afterTranslucentFeatures(LevelRenderContext arg0);
    }
}
