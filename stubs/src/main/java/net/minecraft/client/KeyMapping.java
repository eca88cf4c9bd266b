// Stand-in for the host (Minecraft / Fabric): generated skeleton.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;
import net.minecraft.resources.Identifier;
import java.util.*;
import java.util.function.*;

public class KeyMapping {
    public KeyMapping(String arg0, InputConstants.Type arg1, int arg2, KeyMapping.Category arg3) {
    }
    public boolean isDown() {
        throw new UnsupportedOperationException("stand-in");
    }
    public record Category() {
        public static KeyMapping.Category register(Identifier arg0) {
            throw new UnsupportedOperationException("stand-in");
        }
    }
}
