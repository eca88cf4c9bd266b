// Stand-in for the host (Minecraft / Fabric).
package net.minecraft.util;

public interface FormattedCharSequence {
}
