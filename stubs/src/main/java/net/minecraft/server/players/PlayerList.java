// Stand-in for the host (Minecraft / Fabric).
package net.minecraft.server.players;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

public class PlayerList {
    private final MinecraftServer server;
    private final List<ServerPlayer> players = new ArrayList<>();

    public PlayerList(MinecraftServer server) {
        this.server = server;
    }
    public MinecraftServer getServer() {
        return server;
    }
    /** Adds the player to the list and to its level. */
    public void placeNewPlayer(ServerPlayer player) {
        // Only the list and level change; the game also sends login packets and a join message.
        players.add(player);
        player.level().addFreshEntity(player);
    }
    public void remove(ServerPlayer player) {
        players.remove(player);
        player.discard();
    }
    public List<ServerPlayer> getPlayers() {
        return players;
    }
    public ServerPlayer getPlayer(UUID uuid) {
        for (ServerPlayer player : players) {
            if (player.getUUID().equals(uuid)) {
                return player;
            }
        }
        return null;
    }
}
