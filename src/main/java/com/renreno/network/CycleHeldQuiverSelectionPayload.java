/*
 * Asks the server to step the selection of an arrows-only LimitedBundleItem in the player's hands.
 * Only a direction is sent because the server finds the item from the main hand or offhand itself.
 * ModNetworking registers it as server-bound, and the codec is one byte each way.
 */
package com.renreno.network;

import com.renreno.TheRenreNo;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

public record CycleHeldQuiverSelectionPayload(int direction) implements CustomPacketPayload {
    public static final CustomPacketPayload.Type<CycleHeldQuiverSelectionPayload> TYPE = new CustomPacketPayload.Type<>(TheRenreNo.id("cycle_held_quiver_selection"));
    public static final StreamCodec<RegistryFriendlyByteBuf, CycleHeldQuiverSelectionPayload> STREAM_CODEC = new StreamCodec<>() {
        @Override
        public CycleHeldQuiverSelectionPayload decode(RegistryFriendlyByteBuf buffer) {
            // readByte sign-extends, so a negative direction survives the round trip. The handler
            // ignores zero and uses only the sign.
            return new CycleHeldQuiverSelectionPayload(buffer.readByte());
        }

        @Override
        public void encode(RegistryFriendlyByteBuf buffer, CycleHeldQuiverSelectionPayload payload) {
            buffer.writeByte(payload.direction());
        }
    };

    @Override
    public CustomPacketPayload.Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
