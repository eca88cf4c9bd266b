/*
 * Tells clients the tether state of one owner, identified by UUID. The mode byte says whether the
 * tether is cleared, anchored at a block position or attached to an entity by network id.
 * ModNetworking registers it as client-bound. The codec always writes all four fields, whatever
 * the mode.
 */
package com.renreno.network;

import com.renreno.TheRenreNo;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

public record TetherStatePayload(UUID ownerId, byte mode, BlockPos anchor, int targetEntityId) implements CustomPacketPayload {
    /**
     * The three mode codes carried in the mode byte.
     */
    public static final byte CLEAR = 0;
    public static final byte BLOCK = 1;
    public static final byte ENTITY = 2;
    public static final CustomPacketPayload.Type<TetherStatePayload> TYPE = new CustomPacketPayload.Type<>(TheRenreNo.id("tether_state"));
    public static final StreamCodec<RegistryFriendlyByteBuf, TetherStatePayload> STREAM_CODEC = new StreamCodec<>() {
        @Override
        public TetherStatePayload decode(RegistryFriendlyByteBuf buffer) {
            // Read order matches encode: UUID, mode byte, block position, then the VarInt entity
            // id.
            return new TetherStatePayload(buffer.readUUID(), buffer.readByte(), buffer.readBlockPos(), buffer.readVarInt());
        }

        @Override
        public void encode(RegistryFriendlyByteBuf buffer, TetherStatePayload payload) {
            buffer.writeUUID(payload.ownerId());
            buffer.writeByte(payload.mode());
            buffer.writeBlockPos(payload.anchor());
            buffer.writeVarInt(payload.targetEntityId());
        }
    };

    @Override
    public CustomPacketPayload.Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
