// Stand-in for the host (Minecraft / Fabric): generated skeleton.
package net.minecraft.client.renderer.state;

import net.minecraft.world.phys.Vec3;
import java.util.*;
import java.util.function.*;

public class CameraRenderState {
    public Vec3 pos;
}
