// Stand-in for the host (Minecraft / Fabric): generated skeleton.
package net.minecraft.core;

import java.util.*;
import java.util.function.*;

public interface RegistryAccess extends HolderLookup.Provider {
}
