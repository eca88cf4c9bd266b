/*
 * Carries a client request to step the selected entry of a LimitedBundleItem in the player's own
 * inventory, named by inventory index rather than by menu slot. ModNetworking registers it as
 * server-bound and acts on it only for players with infinite materials. The codec writes the slot
 * as a VarInt, then the direction as a single byte.
 */
package com.renreno.network;

import com.renreno.TheRenreNo;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

public record CycleCreativeStorageSelectionPayload(int inventorySlot, int direction) implements CustomPacketPayload {
    public static final CustomPacketPayload.Type<CycleCreativeStorageSelectionPayload> TYPE = new CustomPacketPayload.Type<>(TheRenreNo.id("cycle_creative_storage_selection"));
    public static final StreamCodec<RegistryFriendlyByteBuf, CycleCreativeStorageSelectionPayload> STREAM_CODEC = new StreamCodec<>() {
        @Override
        public CycleCreativeStorageSelectionPayload decode(RegistryFriendlyByteBuf buffer) {
            // Fields are read in the order encode writes them. writeByte keeps only the low eight
            // bits, so a direction of 128 arrives as -128.
            return new CycleCreativeStorageSelectionPayload(buffer.readVarInt(), buffer.readByte());
        }

        @Override
        public void encode(RegistryFriendlyByteBuf buffer, CycleCreativeStorageSelectionPayload payload) {
            buffer.writeVarInt(payload.inventorySlot());
            buffer.writeByte(payload.direction());
        }
    };

    @Override
    public CustomPacketPayload.Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
