// Stand-in for the host (Minecraft / Fabric): generated skeleton.
package net.minecraft.util.context;

import java.util.*;
import java.util.function.*;

public class ContextKey<T> {
}
