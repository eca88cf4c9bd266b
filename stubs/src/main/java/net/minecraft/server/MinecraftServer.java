// Stand-in for the host (Minecraft / Fabric).
package net.minecraft.server;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.core.RegistryAccess;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;

/** One server with one level (the overworld) and its player list. */
public class MinecraftServer {
    private final PlayerList playerList = new PlayerList(this);
    private final ServerLevel overworld = new ServerLevel(this);
    private int tickCount;

    public PlayerList getPlayerList() {
        return playerList;
    }
    public ServerLevel overworld() {
        return overworld;
    }
    public RegistryAccess registryAccess() {
        return RegistryAccess.BUILTIN;
    }
    public int getTickCount() {
        return tickCount;
    }
    /** One server tick: the level ticks (time +1, entities, block entities), then the end-of-tick listeners run. */
    public void tickServer() {
        tickCount++;
        overworld.tick();
        ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
    }
}
