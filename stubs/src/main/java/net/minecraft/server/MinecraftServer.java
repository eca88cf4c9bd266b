// Stand-in for the host (Minecraft / Fabric): generated skeleton.
package net.minecraft.server;

import net.minecraft.server.players.PlayerList;
import java.util.*;
import java.util.function.*;

public abstract class MinecraftServer {
    public PlayerList getPlayerList() {
        throw new UnsupportedOperationException("stand-in");
    }
}
