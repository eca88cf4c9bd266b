// Stand-in for the host (Minecraft / Fabric): generated skeleton.
package net.minecraft.client.multiplayer;

import net.minecraft.network.protocol.Packet;
import java.util.*;
import java.util.function.*;

public class ClientPacketListener {
    public void send(Packet<?> arg0) {
        throw new UnsupportedOperationException("stand-in");
    }
}
