// Stand-in for the host (Minecraft / Fabric).
package net.minecraft.network.protocol;

public interface Packet<T> {
}
