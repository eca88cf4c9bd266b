// Stand-in for the host (Minecraft / Fabric): generated skeleton.
package net.fabricmc.fabric.api.client.networking.v1;

import net.minecraft.client.Minecraft;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import java.util.*;
import java.util.function.*;

public class ClientPlayNetworking {
    public static <T extends CustomPacketPayload> boolean registerGlobalReceiver(CustomPacketPayload.Type<T> arg0, ClientPlayNetworking.PlayPayloadHandler<T> arg1) {
        throw new UnsupportedOperationException("stand-in");
    }
    public static boolean canSend(CustomPacketPayload.Type<?> arg0) {
        throw new UnsupportedOperationException("stand-in");
    }
    public static void send(CustomPacketPayload arg0) {
        throw new UnsupportedOperationException("stand-in");
    }
    public interface Context {
        default Minecraft client() {
            throw new UnsupportedOperationException("stand-in");
        }
    }
    public interface PlayPayloadHandler<T extends CustomPacketPayload> {
        void receive(T arg0, ClientPlayNetworking.Context arg1);
    }
}
