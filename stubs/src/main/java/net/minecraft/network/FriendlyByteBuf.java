// Stand-in for the host (Minecraft / Fabric): generated skeleton.
package net.minecraft.network;

import net.minecraft.core.BlockPos;
import java.util.*;
import java.util.function.*;

public class FriendlyByteBuf {
    public int readVarInt() {
        throw new UnsupportedOperationException("stand-in");
    }
    public FriendlyByteBuf writeVarInt(int arg0) {
        throw new UnsupportedOperationException("stand-in");
    }
    public byte readByte() {
        throw new UnsupportedOperationException("stand-in");
    }
    public FriendlyByteBuf writeByte(int arg0) {
        throw new UnsupportedOperationException("stand-in");
    }
    public UUID readUUID() {
        throw new UnsupportedOperationException("stand-in");
    }
    public FriendlyByteBuf writeUUID(UUID arg0) {
        throw new UnsupportedOperationException("stand-in");
    }
    public BlockPos readBlockPos() {
        throw new UnsupportedOperationException("stand-in");
    }
    public FriendlyByteBuf writeBlockPos(BlockPos arg0) {
        throw new UnsupportedOperationException("stand-in");
    }
}
