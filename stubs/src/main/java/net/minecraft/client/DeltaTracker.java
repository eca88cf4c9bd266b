// Stand-in for the host (Minecraft / Fabric): generated skeleton.
package net.minecraft.client;

import java.util.*;
import java.util.function.*;

public interface DeltaTracker {
}
