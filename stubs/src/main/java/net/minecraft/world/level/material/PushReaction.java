// Stand-in for the host (Minecraft / Fabric): generated skeleton.
package net.minecraft.world.level.material;

import java.util.*;
import java.util.function.*;

public enum PushReaction {
    BLOCK;
}
