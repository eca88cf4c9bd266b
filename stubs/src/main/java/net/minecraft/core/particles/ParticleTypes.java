// Stand-in for the host (Minecraft / Fabric).
package net.minecraft.core.particles;

public class ParticleTypes {
    public static final ParticleType<ColorParticleOption> ENTITY_EFFECT = new ParticleType<>("minecraft:entity_effect") {};
}
