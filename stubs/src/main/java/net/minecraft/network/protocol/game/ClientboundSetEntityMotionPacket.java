// Stand-in for the host (Minecraft / Fabric): generated skeleton.
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.Packet;
import net.minecraft.world.entity.Entity;
import java.util.*;
import java.util.function.*;

public class ClientboundSetEntityMotionPacket implements Packet<Object> {
    public ClientboundSetEntityMotionPacket(Entity arg0) {
    }
}
