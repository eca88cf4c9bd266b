// Stand-in for the host (Minecraft / Fabric): generated skeleton.
package net.minecraft.network.protocol;

import java.util.*;
import java.util.function.*;

public interface Packet<T> {
}
