// Stand-in for the host (Minecraft / Fabric): generated skeleton.
package net.minecraft.core.component;

import java.util.*;
import java.util.function.*;

public interface DataComponentType<T> {
}
