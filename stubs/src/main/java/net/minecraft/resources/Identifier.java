// Stand-in for the host (Minecraft / Fabric): generated skeleton.
package net.minecraft.resources;

import java.util.*;
import java.util.function.*;

public class Identifier {
    public static Identifier fromNamespaceAndPath(String arg0, String arg1) {
        throw new UnsupportedOperationException("stand-in");
    }
    public static Identifier withDefaultNamespace(String arg0) {
        throw new UnsupportedOperationException("stand-in");
    }
    public static Identifier parse(String arg0) {
        throw new UnsupportedOperationException("stand-in");
    }
}
