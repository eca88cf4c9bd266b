// Stand-in for the host (Minecraft / Fabric).
package net.fabricmc.fabric.api.client.keymapping.v1;

import net.minecraft.client.KeyMapping;
import java.util.ArrayList;
import java.util.List;

public class KeyMappingHelper {
    public static final List<KeyMapping> KEY_MAPPINGS = new ArrayList<>();

    public static KeyMapping registerKeyMapping(KeyMapping keyMapping) {
        // Unlike Fabric, accepts a repeated mapping.
        KEY_MAPPINGS.add(keyMapping);
        return keyMapping;
    }
}
