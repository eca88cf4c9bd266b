// Stand-in for the host (Minecraft / Fabric).
package net.minecraft.core.particles;

public interface ParticleOptions {
    ParticleType<?> getType();
}
