// Stand-in for the host (Minecraft / Fabric).
package net.minecraft.client.player;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;

/** The player this client controls: same name and UUID as its server player. */
public class LocalPlayer extends AbstractClientPlayer {
    public final Minecraft minecraft;
    public final ClientPacketListener connection;
    /** The movement input (strafe, forward) after the last movement step. */
    public float xxa;
    public float zza;

    public LocalPlayer(Minecraft minecraft, ClientLevel level, ClientPacketListener connection) {
        super(level, connection.serverPlayer().getScoreboardName());
        this.minecraft = minecraft;
        this.connection = connection;
        this.uuid = connection.serverPlayer().getUUID();
    }

    /** Stand-in for the input part of the movement step: the raw input, slowed while an item is in use. */
    public void applyInput(float leftImpulse, float forwardImpulse) {
        float multiplier = isUsingItem() ? itemUseSpeedMultiplier() : 1.0F;
        xxa = leftImpulse * multiplier;
        zza = forwardImpulse * multiplier;
    }

    public float itemUseSpeedMultiplier() {
        return 0.2F;
    }
}
