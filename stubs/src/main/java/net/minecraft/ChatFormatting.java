// Stand-in for the host (Minecraft / Fabric): generated skeleton.
package net.minecraft;

import java.util.*;
import java.util.function.*;

public enum ChatFormatting {
    GRAY, BLUE, DARK_PURPLE;
}
