// Stand-in for the host (Minecraft / Fabric): generated skeleton.
package net.minecraft.core;

import java.util.*;
import java.util.function.*;

public class Vec3i {
    public int getX() {
        throw new UnsupportedOperationException("stand-in");
    }
    public int getY() {
        throw new UnsupportedOperationException("stand-in");
    }
    public int getZ() {
        throw new UnsupportedOperationException("stand-in");
    }
}
