// Stand-in for the host (Minecraft / Fabric): generated skeleton.
package net.fabricmc.fabric.api.event.lifecycle.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.server.MinecraftServer;
import java.util.*;
import java.util.function.*;

public class ServerTickEvents {
    public static final Event<ServerTickEvents.EndTick> END_SERVER_TICK = null;
    public interface EndTick {
        void onEndTick(MinecraftServer arg0);
    }
}
