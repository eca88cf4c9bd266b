// Stand-in for the host (Minecraft / Fabric).
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

/** Poses hold a translation only. */
public class PoseStack {
    private final Deque<PoseStack.Pose> poses = new ArrayDeque<>();

    public PoseStack() {
        poses.push(new PoseStack.Pose(0.0F, 0.0F, 0.0F));
    }

    public void pushPose() {
        PoseStack.Pose last = last();
        poses.push(new PoseStack.Pose(last.x, last.y, last.z));
    }

    public void popPose() {
        poses.pop();
    }

    public void translate(float x, float y, float z) {
        PoseStack.Pose last = last();
        last.x += x;
        last.y += y;
        last.z += z;
    }

    public PoseStack.Pose last() {
        return poses.peek();
    }

    /**
     * Three floats replace the game's pose and normal matrices, so nothing here can rotate or
     * scale.
     */
    public static class Pose {
        public float x;
        public float y;
        public float z;

        public Pose(float x, float y, float z) {
            this.x = x;
            this.y = y;
            this.z = z;
        }
    }
}
