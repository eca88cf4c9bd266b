// Stand-in for the host (Minecraft / Fabric).
package net.minecraft.network.codec;

public interface StreamCodec<B, V> {
    V decode(B arg0);
    void encode(B arg0, V arg1);
}
