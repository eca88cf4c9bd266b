// Stand-in for the host (Minecraft / Fabric).
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import net.minecraft.client.renderer.rendertype.RenderType;
import java.util.ArrayList;
import java.util.List;

/** Records what is submitted: custom geometry runs its renderer at once and keeps the vertices it emitted; models keep their render type. */
public class SubmitNodeStorage implements SubmitNodeCollector {
    public final List<SubmitNodeStorage.CustomGeometry> customGeometry = new ArrayList<>();
    public final List<SubmitNodeStorage.ModelSubmit> models = new ArrayList<>();

    @Override
    public void submitCustomGeometry(PoseStack poseStack, RenderType renderType, SubmitNodeCollector.CustomGeometryRenderer renderer) {
        SubmitNodeStorage.CustomGeometry geometry = new SubmitNodeStorage.CustomGeometry(renderType, new ArrayList<>());
        customGeometry.add(geometry);
        // The game stores the renderer and runs it later, when the frame's geometry is drawn,
        // whereas here it runs during submission.
        renderer.render(poseStack.last(), geometry);
    }

    @Override
    public void submitModel(String model, PoseStack poseStack, RenderType renderType) {
        PoseStack.Pose pose = poseStack.last();
        // Only the pose's position is kept, whereas the game's submission also carries the full
        // pose, light and overlay.
        models.add(new SubmitNodeStorage.ModelSubmit(model, renderType, pose.x, pose.y, pose.z));
    }

    public record ModelSubmit(String model, RenderType renderType, float x, float y, float z) {
    }

    public record CustomGeometry(RenderType renderType, List<SubmitNodeStorage.Vertex> vertices) implements VertexConsumer {
        private SubmitNodeStorage.Vertex last() {
            return vertices.getLast();
        }

        @Override
        public VertexConsumer addVertex(float x, float y, float z) {
            SubmitNodeStorage.Vertex vertex = new SubmitNodeStorage.Vertex();
            vertex.x = x;
            vertex.y = y;
            vertex.z = z;
            vertices.add(vertex);
            return this;
        }

        @Override
        public VertexConsumer setColor(int red, int green, int blue, int alpha) {
            last().color = alpha << 24 | red << 16 | green << 8 | blue;
            return this;
        }

        @Override
        public VertexConsumer setNormal(float x, float y, float z) {
            last().normalX = x;
            last().normalY = y;
            last().normalZ = z;
            return this;
        }

        @Override
        public VertexConsumer setLineWidth(float width) {
            last().lineWidth = width;
            return this;
        }
    }

    public static class Vertex {
        public float x;
        public float y;
        public float z;
        public int color;
        public float normalX;
        public float normalY;
        public float normalZ;
        public float lineWidth;
    }
}
