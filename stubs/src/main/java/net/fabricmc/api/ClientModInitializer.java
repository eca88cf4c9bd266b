// Stand-in for the host (Minecraft / Fabric): generated skeleton.
package net.fabricmc.api;

import java.util.*;
import java.util.function.*;

public interface ClientModInitializer {
    void onInitializeClient();
}
