/*
 * Draws a sagging rope from each tethered player to their tether end in the world, using the
 * tether states held in TetherVisualState. After the translucent features render, each active
 * state is resolved into an owner player and an endpoint (a block centre or an entity's box
 * centre), and both points are turned into camera-relative coordinates. Two line segments meeting
 * at a lowered midpoint are then submitted as custom line geometry. Diagnostic log lines are
 * written only once per owner for each stage, through the three UUID sets, which are concurrent
 * sets.
 */
package com.renreno.client;

import com.renreno.TheRenreNo;
import com.renreno.network.TetherStatePayload;

import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.fabricmc.fabric.api.client.rendering.v1.level.LevelRenderEvents;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.rendertype.RenderTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;

public final class TetherRopeRenderer {
    private static final Set<UUID> OWNER_LOGGED = ConcurrentHashMap.newKeySet();
    private static final Set<UUID> VERTICES_LOGGED = ConcurrentHashMap.newKeySet();
    private static final Set<UUID> FAILURE_LOGGED = ConcurrentHashMap.newKeySet();
    /**
     * Plain static flag, set on the first render callback so that callback is logged only once.
     */
    private static boolean renderCallbackLogged;

    private TetherRopeRenderer() {
    }

    public static void initialize() {
        LevelRenderEvents.AFTER_TRANSLUCENT_FEATURES.register(context -> {
            Minecraft minecraft = Minecraft.getInstance();
            if (!renderCallbackLogged) {
                renderCallbackLogged = true;
                TheRenreNo.LOGGER.info("[Tether Rope] RENDER_CALLBACK");
            }
            if (minecraft.level == null) {
                return;
            }

            Vec3 cameraPos = context.levelState().cameraRenderState.pos;
            // Iterates a snapshot copy of the active tethers, so payloads that arrive during the
            // frame do not change this loop.
            for (TetherStatePayload state : TetherVisualState.active().values()) {
                Player owner = minecraft.level.getPlayerByUUID(state.ownerId());
                if (owner == null) {
                    // Each skipped owner is logged only once, so a missing owner does not flood
                    // the log every frame.
                    logFailureOnce(state.ownerId(), "owner player is not present in this client level");
                    continue;
                }
                if (OWNER_LOGGED.add(state.ownerId())) {
                    TheRenreNo.LOGGER.info("[Tether Rope] OWNER_FOUND: owner={}", state.ownerId());
                }

                Vec3 end = endpoint(minecraft, state);
                if (end == null) {
                    logFailureOnce(state.ownerId(), "entity endpoint is unavailable");
                    continue;
                }
                // For the local player, start slightly in front of the camera instead of at the eyes.
                Vec3 start = owner == minecraft.player
                        ? cameraPos.add(owner.getViewVector(1.0F).scale(0.25))
                        : owner.getEyePosition();
                // Both ends are offsets from the camera position, which is how the vertices are
                // given to the pose stack.
                Vec3 relativeStart = start.subtract(cameraPos);
                Vec3 relativeEnd = end.subtract(cameraPos);

                Vec3 delta = relativeEnd.subtract(relativeStart);
                Vec3 midpoint = relativeStart.add(relativeEnd).scale(0.5);
                // The sag grows with rope length but is capped: a 10-block rope sags 0.25, and a
                // 20-block rope would sag 0.5 but is held at 0.35.
                Vec3 saggedMidpoint = midpoint.add(
                        0.0,
                        -Math.min(0.35, delta.length() * 0.025),
                        0.0);

                context.submitNodeCollector().submitCustomGeometry(
                        context.poseStack(),
                        RenderTypes.lines(),
                        (pose, vertexConsumer) -> {
                            // The lines render type takes vertices in pairs, so the midpoint is
                            // emitted twice to form two segments, start to midpoint and midpoint
                            // to end.
                            vertexConsumer.addVertex(
                                            pose,
                                            (float) relativeStart.x,
                                            (float) relativeStart.y,
                                            (float) relativeStart.z)
                                    .setColor(0x7A, 0x64, 0x4A, 0xFF)
                                    .setNormal(pose, 0.0F, 1.0F, 0.0F)
                                    .setLineWidth(1.0F);
                            vertexConsumer.addVertex(
                                            pose,
                                            (float) saggedMidpoint.x,
                                            (float) saggedMidpoint.y,
                                            (float) saggedMidpoint.z)
                                    .setColor(0x7A, 0x64, 0x4A, 0xFF)
                                    .setNormal(pose, 0.0F, 1.0F, 0.0F)
                                    .setLineWidth(1.0F);
                            vertexConsumer.addVertex(
                                            pose,
                                            (float) saggedMidpoint.x,
                                            (float) saggedMidpoint.y,
                                            (float) saggedMidpoint.z)
                                    .setColor(0x7A, 0x64, 0x4A, 0xFF)
                                    .setNormal(pose, 0.0F, 1.0F, 0.0F)
                                    .setLineWidth(1.0F);
                            vertexConsumer.addVertex(
                                            pose,
                                            (float) relativeEnd.x,
                                            (float) relativeEnd.y,
                                            (float) relativeEnd.z)
                                    .setColor(0x7A, 0x64, 0x4A, 0xFF)
                                    .setNormal(pose, 0.0F, 1.0F, 0.0F)
                                    .setLineWidth(1.0F);
                        });
                // Only the first submission per owner is logged; after that, geometry is submitted
                // each frame without logging.
                if (VERTICES_LOGGED.add(state.ownerId())) {
                    TheRenreNo.LOGGER.info(
                            "[Tether Rope] VERTICES_SUBMITTED: owner={}, relativeStart={}, relativeEnd={}",
                            state.ownerId(),
                            relativeStart,
                            relativeEnd);
                }
            }
        });
    }

    private static void logFailureOnce(UUID ownerId, String reason) {
        // FAILURE_LOGGED is keyed by owner only, so once one failure is logged, later failures for
        // that owner are not logged even when the reason differs.
        if (FAILURE_LOGGED.add(ownerId)) {
            TheRenreNo.LOGGER.info("[Tether Rope] FAILED: owner={}, reason={}", ownerId, reason);
        }
    }

    private static Vec3 endpoint(Minecraft minecraft, TetherStatePayload state) {
        // BLOCK ends at the centre of the anchor block. Any other mode ends at the centre of the
        // target entity's box, or returns null when that entity is absent from the client level.
        if (state.mode() == TetherStatePayload.BLOCK) {
            return Vec3.atCenterOf(state.anchor());
        }

        // A missing target returns null, and the caller skips the rope for that frame.
        Entity target = minecraft.level.getEntity(state.targetEntityId());
        return target == null ? null : target.getBoundingBox().getCenter();
    }
}
