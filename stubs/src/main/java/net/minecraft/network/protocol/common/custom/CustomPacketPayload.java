// Stand-in for the host (Minecraft / Fabric).
package net.minecraft.network.protocol.common.custom;

import net.minecraft.resources.Identifier;

public interface CustomPacketPayload {
    CustomPacketPayload.Type<? extends CustomPacketPayload> type();
    public record Type<T extends CustomPacketPayload>(Identifier id) {
    }
}
