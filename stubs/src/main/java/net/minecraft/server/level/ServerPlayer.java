// Stand-in for the host (Minecraft / Fabric): generated skeleton.
package net.minecraft.server.level;

import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.entity.player.Player;
import java.util.*;
import java.util.function.*;

public abstract class ServerPlayer extends Player {
    public ServerGamePacketListenerImpl connection;
}
