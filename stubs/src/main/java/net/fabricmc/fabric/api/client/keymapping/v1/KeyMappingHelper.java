// Stand-in for the host (Minecraft / Fabric): generated skeleton.
package net.fabricmc.fabric.api.client.keymapping.v1;

import net.minecraft.client.KeyMapping;
import java.util.*;
import java.util.function.*;

public class KeyMappingHelper {
    public static KeyMapping registerKeyMapping(KeyMapping arg0) {
        throw new UnsupportedOperationException("stand-in");
    }
}
