// Stand-in for the host (Minecraft / Fabric).
package net.fabricmc.fabric.api.event.lifecycle.v1;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.server.MinecraftServer;

/**
 * Only END_SERVER_TICK is here, while Fabric also has start-of-tick and per-world tick events.
 */
public class ServerTickEvents {
    public static final Event<ServerTickEvents.EndTick> END_SERVER_TICK = EventFactory.createArrayBacked(EndTick.class, listeners -> server -> {
        for (EndTick listener : listeners) {
            listener.onEndTick(server);
        }
    });

    public interface EndTick {
        void onEndTick(MinecraftServer server);
    }
}
