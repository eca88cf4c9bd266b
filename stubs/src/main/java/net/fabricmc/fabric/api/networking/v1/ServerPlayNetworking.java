// Stand-in for the host (Minecraft / Fabric): generated skeleton.
package net.fabricmc.fabric.api.networking.v1;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import java.util.*;
import java.util.function.*;

public class ServerPlayNetworking {
    public static <T extends CustomPacketPayload> boolean registerGlobalReceiver(CustomPacketPayload.Type<T> arg0, ServerPlayNetworking.PlayPayloadHandler<T> arg1) {
        throw new UnsupportedOperationException("stand-in");
    }
    public static void send(ServerPlayer arg0, CustomPacketPayload arg1) {
        throw new UnsupportedOperationException("stand-in");
    }
    public interface Context {
        default ServerPlayer player() {
            throw new UnsupportedOperationException("stand-in");
        }
    }
    public interface PlayPayloadHandler<T extends CustomPacketPayload> {
        void receive(T arg0, ServerPlayNetworking.Context arg1);
    }
}
