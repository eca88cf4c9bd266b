// Stand-in for the host (Minecraft / Fabric).
package net.minecraft.server.level;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    private final MinecraftServer server;

    public ServerLevel(MinecraftServer server) {
        // Always overworld, unlike Minecraft's per-dimension levels.
        super(false, Level.OVERWORLD);
        this.server = server;
    }
    public MinecraftServer getServer() {
        return server;
    }
}
