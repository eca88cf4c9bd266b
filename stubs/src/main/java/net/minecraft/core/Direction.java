// Stand-in for the host (Minecraft / Fabric): generated skeleton.
package net.minecraft.core;

import java.util.*;
import java.util.function.*;

public enum Direction {
    ;
    public int getStepX() {
        throw new UnsupportedOperationException("stand-in");
    }
    public int getStepY() {
        throw new UnsupportedOperationException("stand-in");
    }
    public int getStepZ() {
        throw new UnsupportedOperationException("stand-in");
    }
}
