// Stand-in for the host (Minecraft / Fabric).
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

public class Options {
    public KeyMapping keySprint = new KeyMapping("key.sprint", InputConstants.Type.KEYSYM, InputConstants.KEY_LCONTROL, KeyMapping.Category.MOVEMENT);
    /**
     * A bare double here, whereas the game keeps sensitivity in an OptionInstance.
     */
    public double sensitivity = 0.5D;
    private CameraType cameraType = CameraType.FIRST_PERSON;

    public CameraType getCameraType() {
        return cameraType;
    }

    public void setCameraType(CameraType cameraType) {
        this.cameraType = cameraType;
    }
}
