// Stand-in for the host (Minecraft / Fabric): generated skeleton.
package net.minecraft.world.phys.shapes;

import java.util.*;
import java.util.function.*;

public abstract class VoxelShape {
}
