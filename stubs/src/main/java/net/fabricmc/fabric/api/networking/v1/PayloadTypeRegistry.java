// Stand-in for the host (Minecraft / Fabric).
package net.fabricmc.fabric.api.networking.v1;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

public interface PayloadTypeRegistry<B> {
    /** Returns the registered type and codec as one entry. */
    <T extends CustomPacketPayload> Object register(CustomPacketPayload.Type<T> type, StreamCodec<? super B, T> codec);

    /** Stand-in for the wire: the payload as the other side reads it, encoded with its registered codec and decoded again. */
    CustomPacketPayload transfer(CustomPacketPayload payload);

    static PayloadTypeRegistry<RegistryFriendlyByteBuf> serverboundPlay() {
        return PlayPayloadTypes.SERVERBOUND;
    }

    static PayloadTypeRegistry<RegistryFriendlyByteBuf> clientboundPlay() {
        return PlayPayloadTypes.CLIENTBOUND;
    }
}

final class PlayPayloadTypes implements PayloadTypeRegistry<RegistryFriendlyByteBuf> {
    static final PlayPayloadTypes SERVERBOUND = new PlayPayloadTypes("serverbound");
    static final PlayPayloadTypes CLIENTBOUND = new PlayPayloadTypes("clientbound");
    private final String direction;
    private final Map<CustomPacketPayload.Type<?>, StreamCodec<? super RegistryFriendlyByteBuf, ?>> codecs = new HashMap<>();

    private PlayPayloadTypes(String direction) {
        this.direction = direction;
    }

    @Override
    public <T extends CustomPacketPayload> Object register(CustomPacketPayload.Type<T> type, StreamCodec<? super RegistryFriendlyByteBuf, T> codec) {
        // Registering a type again replaces its codec in this stub, where Fabric's registry throws
        // on a duplicate type.
        codecs.put(type, codec);
        // A plain map entry, where Fabric returns the game's CustomPacketPayload.TypeAndCodec.
        return Map.entry(type, codec);
    }

    @Override
    @SuppressWarnings("unchecked")
    public CustomPacketPayload transfer(CustomPacketPayload payload) {
        StreamCodec<RegistryFriendlyByteBuf, CustomPacketPayload> codec = (StreamCodec<RegistryFriendlyByteBuf, CustomPacketPayload>) codecs.get(payload.type());
        if (codec == null) {
            throw new IllegalStateException("Unknown " + direction + " play payload type " + payload.type().id());
        }
        RegistryFriendlyByteBuf buffer = new RegistryFriendlyByteBuf();
        codec.encode(buffer, payload);
        CustomPacketPayload decoded = codec.decode(buffer);
        if (buffer.readableBytes() > 0) {
            throw new IllegalStateException("Payload " + payload.type().id() + " was larger than expected, found " + buffer.readableBytes() + " bytes extra");
        }
        return decoded;
    }
}
