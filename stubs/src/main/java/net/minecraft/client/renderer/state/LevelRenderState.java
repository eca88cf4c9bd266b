// Stand-in for the host (Minecraft / Fabric).
package net.minecraft.client.renderer.state;

public class LevelRenderState {
    public CameraRenderState cameraRenderState = new CameraRenderState();
}
