// Stand-in for the host (Minecraft / Fabric): generated skeleton.
package com.mojang.blaze3d.vertex;

import java.util.*;
import java.util.function.*;

public interface VertexConsumer {
    default VertexConsumer addVertex(PoseStack.Pose arg0, float arg1, float arg2, float arg3) {
        throw new UnsupportedOperationException("stand-in");
    }
    default VertexConsumer setColor(int arg0, int arg1, int arg2, int arg3) {
        throw new UnsupportedOperationException("stand-in");
    }
    default VertexConsumer setNormal(PoseStack.Pose arg0, float arg1, float arg2, float arg3) {
        throw new UnsupportedOperationException("stand-in");
    }
    default VertexConsumer setLineWidth(float arg0) {
        throw new UnsupportedOperationException("stand-in");
    }
}
