// Stand-in for the host (Minecraft / Fabric): generated skeleton.
package net.fabricmc.fabric.api.networking.v1;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import java.util.*;
import java.util.function.*;

public interface PayloadTypeRegistry<B> {
    default <T extends CustomPacketPayload> Object register(CustomPacketPayload.Type<T> arg0, StreamCodec<? super B, T> arg1) {
        throw new UnsupportedOperationException("stand-in");
    }
    static PayloadTypeRegistry<RegistryFriendlyByteBuf> serverboundPlay() {
        throw new UnsupportedOperationException("stand-in");
    }
    static PayloadTypeRegistry<RegistryFriendlyByteBuf> clientboundPlay() {
        throw new UnsupportedOperationException("stand-in");
    }
}
