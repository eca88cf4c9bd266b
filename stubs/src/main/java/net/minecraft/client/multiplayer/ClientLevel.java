// Stand-in for the host (Minecraft / Fabric).
package net.minecraft.client.multiplayer;

import net.minecraft.world.level.Level;

/** The client's copy of the level. */
public class ClientLevel extends Level {
    public ClientLevel() {
        super(true, Level.OVERWORLD);
    }
}
