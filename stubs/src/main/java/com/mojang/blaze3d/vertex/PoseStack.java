// Stand-in for the host (Minecraft / Fabric): generated skeleton.
package com.mojang.blaze3d.vertex;

import java.util.*;
import java.util.function.*;

public class PoseStack {
    public static class Pose {
    }
}
