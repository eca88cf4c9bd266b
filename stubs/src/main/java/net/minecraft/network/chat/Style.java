// Stand-in for the host (Minecraft / Fabric): generated skeleton.
package net.minecraft.network.chat;

import java.util.*;
import java.util.function.*;

public class Style {
    public static final Style EMPTY = null;
    public Style withColor(TextColor arg0) {
        throw new UnsupportedOperationException("stand-in");
    }
    public Style withItalic(Boolean arg0) {
        throw new UnsupportedOperationException("stand-in");
    }
}
