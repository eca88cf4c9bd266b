// Stand-in for the host (Minecraft / Fabric): generated skeleton.
package net.minecraft.world.damagesource;

import java.util.*;
import java.util.function.*;

public record DamageType() {
}
