// Stand-in for the host (Minecraft / Fabric): generated skeleton.
package net.minecraft.world.phys;

import net.minecraft.world.entity.Entity;
import java.util.*;
import java.util.function.*;

public class EntityHitResult extends HitResult {
    public Entity getEntity() {
        throw new UnsupportedOperationException("stand-in");
    }
}
