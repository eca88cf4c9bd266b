// Stand-in for the host (Minecraft / Fabric): generated skeleton.
package net.minecraft.client.renderer.state;

import java.util.*;
import java.util.function.*;

public class LevelRenderState {
    public CameraRenderState cameraRenderState;
}
