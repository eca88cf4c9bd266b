// Stand-in for the host (Minecraft / Fabric).
package net.fabricmc.fabric.api.client.networking.v1;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import java.util.HashMap;
import java.util.Map;

public class ClientPlayNetworking {
    private static final Map<CustomPacketPayload.Type<?>, ClientPlayNetworking.PlayPayloadHandler<?>> RECEIVERS = new HashMap<>();

    /** False when the type already has a receiver; the first one stays. */
    public static <T extends CustomPacketPayload> boolean registerGlobalReceiver(CustomPacketPayload.Type<T> type, ClientPlayNetworking.PlayPayloadHandler<T> handler) {
        return RECEIVERS.putIfAbsent(type, handler) == null;
    }

    /** True while connected to a server that has a receiver for this type. */
    public static boolean canSend(CustomPacketPayload.Type<?> type) {
        return Minecraft.getInstance().getConnection() != null && ServerPlayNetworking.hasGlobalReceiver(type);
    }

    /** Sends to the server as the connection's player; the payload crosses as bytes through its serverbound codec. */
    public static void send(CustomPacketPayload payload) {
        ClientPacketListener connection = Minecraft.getInstance().getConnection();
        if (connection == null) {
            throw new IllegalStateException("Cannot send payloads while not in game");
        }
        ServerPlayNetworking.receive(connection.serverPlayer(), payload);
    }

    /** Stand-in for the client connection receiving a (decoded) payload: runs its receiver; a type without one is dropped. */
    @SuppressWarnings("unchecked")
    public static void receive(CustomPacketPayload payload) {
        ClientPlayNetworking.PlayPayloadHandler<CustomPacketPayload> handler = (ClientPlayNetworking.PlayPayloadHandler<CustomPacketPayload>) RECEIVERS.get(payload.type());
        if (handler != null) {
            Minecraft client = Minecraft.getInstance();
            handler.receive(payload, new ClientPlayNetworking.Context() {
                @Override
                public Minecraft client() {
                    return client;
                }

                @Override
                public LocalPlayer player() {
                    return client.player;
                }
            });
        }
    }

    public interface Context {
        Minecraft client();

        LocalPlayer player();
    }

    public interface PlayPayloadHandler<T extends CustomPacketPayload> {
        void receive(T payload, ClientPlayNetworking.Context context);
    }
}
