// Stand-in for the host (Minecraft / Fabric).
package net.minecraft.network.chat;

public interface FormattedText {
}
