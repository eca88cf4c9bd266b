// Stand-in for the host (Minecraft / Fabric): generated skeleton.
package net.minecraft.world.level;

import java.util.*;
import java.util.function.*;

public interface SignalGetter extends BlockGetter {
}
