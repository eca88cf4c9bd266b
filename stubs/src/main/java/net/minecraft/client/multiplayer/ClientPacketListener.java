// Stand-in for the host (Minecraft / Fabric).
package net.minecraft.client.multiplayer;

import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ServerboundSetCreativeModeSlotPacket;
import net.minecraft.server.level.ServerPlayer;
import java.util.ArrayList;
import java.util.List;

/** The client's connection; in the stand-in it leads straight to the server player it plays as. */
public class ClientPacketListener {
    private final ServerPlayer serverPlayer;
    /** Every packet sent, in order. */
    public final List<Packet<?>> sent = new ArrayList<>();

    public ClientPacketListener(ServerPlayer serverPlayer) {
        this.serverPlayer = serverPlayer;
    }

    public ServerPlayer serverPlayer() {
        return serverPlayer;
    }

    /** Sends a packet to the server, which handles it at once. */
    public void send(Packet<?> packet) {
        sent.add(packet);
        if (packet instanceof ServerboundSetCreativeModeSlotPacket creativeSlot) {
            serverPlayer.connection.handleSetCreativeModeSlot(creativeSlot);
        }
    }
}
