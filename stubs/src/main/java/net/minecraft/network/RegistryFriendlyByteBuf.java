// Stand-in for the host (Minecraft / Fabric).
package net.minecraft.network;

public class RegistryFriendlyByteBuf extends FriendlyByteBuf {
}
