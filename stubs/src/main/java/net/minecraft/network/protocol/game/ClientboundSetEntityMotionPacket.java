// Stand-in for the host (Minecraft / Fabric).
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.Packet;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

/** Tells a client an entity's current motion: its id and velocity, read when the packet is made. */
public class ClientboundSetEntityMotionPacket implements Packet<Object> {
    private final int id;
    private final Vec3 movement;

    public ClientboundSetEntityMotionPacket(Entity entity) {
        this.id = entity.getId();
        this.movement = entity.getDeltaMovement();
    }

    public int getId() {
        return id;
    }

    public Vec3 getMovement() {
        return movement;
    }
}
