// Stand-in for the host (Minecraft / Fabric): generated skeleton.
package net.minecraft.network.chat;

import java.util.*;
import java.util.function.*;

public interface Component extends FormattedText {
    static MutableComponent translatable(String arg0) {
        throw new UnsupportedOperationException("stand-in");
    }
    static MutableComponent translatable(String arg0, Object... arg1) {
        throw new UnsupportedOperationException("stand-in");
    }
    static MutableComponent empty() {
        throw new UnsupportedOperationException("stand-in");
    }
    default String getString() {
        throw new UnsupportedOperationException("stand-in");
    }
    default MutableComponent copy() {
        throw new UnsupportedOperationException("stand-in");
    }
}
