// Stand-in for the host (Minecraft / Fabric): generated skeleton.
package net.minecraft.network.chat;

import java.util.*;
import java.util.function.*;

public class TextColor {
    public static TextColor fromRgb(int arg0) {
        throw new UnsupportedOperationException("stand-in");
    }
}
