// Stand-in for the host (Minecraft / Fabric): generated skeleton.
package net.minecraft.core.particles;

import java.util.*;
import java.util.function.*;

public class ColorParticleOption implements ParticleOptions {
    public static ColorParticleOption create(ParticleType<ColorParticleOption> arg0, int arg1) {
        throw new UnsupportedOperationException("stand-in");
    }
}
