// Stand-in for the host (Minecraft / Fabric): generated skeleton.
package net.minecraft.core.particles;

import java.util.*;
import java.util.function.*;

public class ParticleTypes {
    public static final ParticleType<ColorParticleOption> ENTITY_EFFECT = null;
}
