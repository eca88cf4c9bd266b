// Stand-in for the host (Minecraft / Fabric): generated skeleton.
package net.minecraft.client;

import java.util.*;
import java.util.function.*;

public class Options {
    public KeyMapping keySprint;
    public CameraType getCameraType() {
        throw new UnsupportedOperationException("stand-in");
    }
}
