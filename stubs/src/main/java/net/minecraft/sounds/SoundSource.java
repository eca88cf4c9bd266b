// Stand-in for the host (Minecraft / Fabric).
package net.minecraft.sounds;

public enum SoundSource {
    MASTER, NEUTRAL, PLAYERS, BLOCKS, HOSTILE;
}
