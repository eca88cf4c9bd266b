// Stand-in for the host (Minecraft / Fabric).
package net.minecraft.server.network;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ServerboundSetCreativeModeSlotPacket;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;

/** A server player's connection; there is no network, so sent packets are kept in order in sentPackets. */
public class ServerGamePacketListenerImpl {
    public final List<Packet<?>> sentPackets = new ArrayList<>();
    public final ServerPlayer player;
    private final MinecraftServer server;

    public ServerGamePacketListenerImpl(MinecraftServer server, ServerPlayer player) {
        this.server = server;
        this.player = player;
    }
    public MinecraftServer getServer() {
        return server;
    }
    public void send(Packet<?> packet) {
        sentPackets.add(packet);
    }
    /** A creative player sets a slot (1-45) of its inventory menu to a valid stack. */
    public void handleSetCreativeModeSlot(ServerboundSetCreativeModeSlotPacket packet) {
        ItemStack stack = packet.itemStack();
        if (player.hasInfiniteMaterials() && packet.slotNum() >= 1 && packet.slotNum() <= 45
                && (stack.isEmpty() || stack.getCount() <= stack.getMaxStackSize())) {
            player.inventoryMenu.getSlot(packet.slotNum()).setByPlayer(stack);
            player.inventoryMenu.broadcastChanges();
        }
    }
}
