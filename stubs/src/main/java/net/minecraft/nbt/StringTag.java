// Stand-in for the host (Minecraft / Fabric): generated skeleton.
package net.minecraft.nbt;

import java.util.*;
import java.util.function.*;

public class StringTag implements Tag {
    public static StringTag valueOf(String arg0) {
        throw new UnsupportedOperationException("stand-in");
    }
}
