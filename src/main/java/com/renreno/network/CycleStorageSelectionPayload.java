/*
 * Asks the server to step the selection of a LimitedBundleItem in a slot of the menu the player
 * has open, naming the menu by container id and the slot by menu index. The handler in
 * ModNetworking drops the request when the id no longer matches the open menu, so a packet sent
 * just before a screen closes has no effect.
 */
package com.renreno.network;

import com.renreno.TheRenreNo;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

public record CycleStorageSelectionPayload(int containerId, int slotId, int direction) implements CustomPacketPayload {
    public static final CustomPacketPayload.Type<CycleStorageSelectionPayload> TYPE = new CustomPacketPayload.Type<>(TheRenreNo.id("cycle_storage_selection"));
    public static final StreamCodec<RegistryFriendlyByteBuf, CycleStorageSelectionPayload> STREAM_CODEC = new StreamCodec<>() {
        @Override
        public CycleStorageSelectionPayload decode(RegistryFriendlyByteBuf buffer) {
            // Decoding mirrors encode: container id, then slot id, then the one-byte direction.
            return new CycleStorageSelectionPayload(buffer.readVarInt(), buffer.readVarInt(), buffer.readByte());
        }

        @Override
        public void encode(RegistryFriendlyByteBuf buffer, CycleStorageSelectionPayload payload) {
            buffer.writeVarInt(payload.containerId());
            buffer.writeVarInt(payload.slotId());
            buffer.writeByte(payload.direction());
        }
    };

    @Override
    public CustomPacketPayload.Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
