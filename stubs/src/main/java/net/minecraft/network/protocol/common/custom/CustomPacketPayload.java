// Stand-in for the host (Minecraft / Fabric): generated skeleton.
package net.minecraft.network.protocol.common.custom;

import net.minecraft.resources.Identifier;
import java.util.*;
import java.util.function.*;

public interface CustomPacketPayload {
    CustomPacketPayload.Type<? extends CustomPacketPayload> type();
    public record Type<T extends CustomPacketPayload>(Identifier id) {
    }
}
