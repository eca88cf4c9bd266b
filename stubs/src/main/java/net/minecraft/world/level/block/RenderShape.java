// Stand-in for the host (Minecraft / Fabric): generated skeleton.
package net.minecraft.world.level.block;

import java.util.*;
import java.util.function.*;

public enum RenderShape {
    INVISIBLE;
}
