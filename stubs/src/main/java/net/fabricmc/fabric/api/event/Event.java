// Stand-in for the host (Minecraft / Fabric): generated skeleton.
package net.fabricmc.fabric.api.event;

import java.util.*;
import java.util.function.*;

public abstract class Event<T> {
    public void register(T arg0) {
        throw new UnsupportedOperationException("stand-in");
    }
}
