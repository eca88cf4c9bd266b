// Stand-in for the host (Minecraft / Fabric): generated skeleton.
package com.mojang.blaze3d.platform;

import java.util.*;
import java.util.function.*;

public class InputConstants {
    public static final int KEY_C = 67;
    public static final int KEY_V = 86;
    public enum Type {
        KEYSYM;
    }
}
