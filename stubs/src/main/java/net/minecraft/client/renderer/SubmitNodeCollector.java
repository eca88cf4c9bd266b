// Stand-in for the host (Minecraft / Fabric): generated skeleton.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import net.minecraft.client.renderer.rendertype.RenderType;
import java.util.*;
import java.util.function.*;

public interface SubmitNodeCollector {
    default void submitCustomGeometry(PoseStack arg0, RenderType arg1, SubmitNodeCollector.CustomGeometryRenderer arg2) {
        throw new UnsupportedOperationException("stand-in");
    }
    public interface CustomGeometryRenderer {
        void render(PoseStack.Pose arg0, VertexConsumer arg1);
    }
}
