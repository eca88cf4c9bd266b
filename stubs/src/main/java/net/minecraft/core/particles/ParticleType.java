// Stand-in for the host (Minecraft / Fabric).
package net.minecraft.core.particles;

public abstract class ParticleType<T extends ParticleOptions> {
    private final String name;
    protected ParticleType(String name) {
        this.name = name;
    }
    public String toString() {
        return name;
    }
}
