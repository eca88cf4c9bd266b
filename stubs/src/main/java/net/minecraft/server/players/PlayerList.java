// Stand-in for the host (Minecraft / Fabric): generated skeleton.
package net.minecraft.server.players;

import net.minecraft.server.level.ServerPlayer;
import java.util.*;
import java.util.function.*;

public abstract class PlayerList {
    public List<ServerPlayer> getPlayers() {
        throw new UnsupportedOperationException("stand-in");
    }
}
