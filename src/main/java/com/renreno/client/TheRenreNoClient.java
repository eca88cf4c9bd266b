/*
 * Sets up the mod's client side once at startup. It starts the spyglass, quiver and tether
 * controllers and sends tether state packets on to TetherVisualState. It turns portable storage
 * tooltip data into its client renderer, binds the fletching table menu to its screen, and gives
 * each custom arrow entity a renderer. It then hooks mouse scrolling in container screens, so that
 * a wheel notch over a limited bundle becomes a selection-cycle packet and the screen itself does
 * not scroll. Every path that sends no packet returns true and leaves normal scrolling alone.
 */
package com.renreno.client;

import com.renreno.client.mixin.AbstractContainerScreenAccessor;
import com.renreno.client.tooltip.ClientPortableStorageTooltip;
import com.renreno.entity.ModEntities;
import com.renreno.fletching.ModMenuTypes;
import com.renreno.item.LimitedBundleItem;
import com.renreno.item.tooltip.PortableStorageTooltip;
import com.renreno.network.CycleCreativeStorageSelectionPayload;
import com.renreno.network.CycleStorageSelectionPayload;
import com.renreno.network.TetherStatePayload;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.TooltipComponentCallback;
import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents;
import net.fabricmc.fabric.api.client.screen.v1.ScreenMouseEvents;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.gui.screens.inventory.CreativeModeInventoryScreen;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.world.inventory.Slot;

public final class TheRenreNoClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        SpyglassZoomController.initialize();
        QuiverSelectionController.initialize();
        QuiverSelectionHud.initialize();
        TetherRopeRenderer.initialize();
        // The handler does not touch the tether visuals directly; it queues each payload onto the
        // client through execute, and TetherVisualState receives it there.
        ClientPlayNetworking.registerGlobalReceiver(TetherStatePayload.TYPE, (payload, context) -> context.client()
                .execute(() -> TetherVisualState.accept(payload)));
        // Only PortableStorageTooltip data gets a client component; returning null leaves other
        // tooltip data to other handlers.
        TooltipComponentCallback.EVENT.register(data -> data instanceof PortableStorageTooltip tooltip
                ? new ClientPortableStorageTooltip(tooltip) : null);
        MenuScreens.register(ModMenuTypes.FLETCHING_TABLE, FletchingTableScreen::new);
        // The hook arrow has its own renderer, and every other arrow registered here shares
        // SpecialArrowRenderer.
        EntityRenderers.register(ModEntities.RICOCHET_ARROW, SpecialArrowRenderer::new);
        EntityRenderers.register(ModEntities.HOOK_ARROW, HookArrowRenderer::new);
        EntityRenderers.register(ModEntities.FLEETING_LIGHT_ARROW, SpecialArrowRenderer::new);
        EntityRenderers.register(ModEntities.ANCHOR_ARROW, SpecialArrowRenderer::new);
        EntityRenderers.register(ModEntities.SIEGE_ARROW, SpecialArrowRenderer::new);
        EntityRenderers.register(ModEntities.IMPULSE_ARROW, SpecialArrowRenderer::new);
        EntityRenderers.register(ModEntities.ECHO_ARROW, SpecialArrowRenderer::new);
        EntityRenderers.register(ModEntities.FIN_ARROW, SpecialArrowRenderer::new);
        EntityRenderers.register(ModEntities.THORN_ARROW, SpecialArrowRenderer::new);
        EntityRenderers.register(ModEntities.FRACTURE_ARROW, SpecialArrowRenderer::new);
        EntityRenderers.register(ModEntities.DARKNESS_ARROW, SpecialArrowRenderer::new);
        EntityRenderers.register(ModEntities.BLINDNESS_ARROW, SpecialArrowRenderer::new);
        EntityRenderers.register(ModEntities.REDSTONE_ARROW, SpecialArrowRenderer::new);
        EntityRenderers.register(ModEntities.NAUSEA_ARROW, SpecialArrowRenderer::new);
        registerStorageSelectionScrolling();
    }

    // Scrolling over a limited bundle in a container screen cycles its selection instead of scrolling the screen.
    private static void registerStorageSelectionScrolling() {
        // A scroll listener is attached as each screen initialises, and only container screens get
        // one, because the hovered-slot lookup needs AbstractContainerScreen.
        ScreenEvents.BEFORE_INIT.register((client, screen, scaledWidth, scaledHeight) -> {
            if (!(screen instanceof AbstractContainerScreen<?>)) {
                return;
            }

            // A listener that returns true lets the scroll through and one that returns false
            // cancels it, so each early exit below keeps vanilla scrolling.
            ScreenMouseEvents.allowMouseScroll(screen)
                    .register((currentScreen, mouseX, mouseY, horizontalAmount, verticalAmount) -> {
                        // Purely horizontal scrolls are ignored, and so are scrolls when no player
                        // exists.
                        if (verticalAmount == 0D || client.player == null) {
                            return true;
                        }

                        if (!(currentScreen instanceof AbstractContainerScreen<?>)) {
                            return true;
                        }

                        // The hovered slot is protected, so it is read through the accessor mixin;
                        // it is null when the pointer is over no slot.
                        Slot hoveredSlot = ((AbstractContainerScreenAccessor) currentScreen).thearcheryupdate$getHoveredSlot();
                        if (hoveredSlot == null) {
                            return true;
                        }

                        if (!(hoveredSlot.getItem().getItem() instanceof LimitedBundleItem)) {
                            return true;
                        }

                        // Wheel up cycles backwards: an amount of 1.0 gives -1, and an amount of
                        // -1.0 gives 1.
                        int direction = verticalAmount > 0D ? -1 : 1;
                        // The creative screen sends the player inventory slot found for the
                        // hovered stack, not a menu id and slot index. The scroll passes through
                        // if that slot is negative or the payload can't be sent.
                        if (currentScreen instanceof CreativeModeInventoryScreen) {
                            int inventorySlot = CreativeStorageSynchronizer.findOwningInventorySlot(
                                    client.player,
                                    hoveredSlot.getItem()
                            );
                            if (inventorySlot >= 0
                                    && ClientPlayNetworking.canSend(CycleCreativeStorageSelectionPayload.TYPE)) {
                                ClientPlayNetworking.send(new CycleCreativeStorageSelectionPayload(inventorySlot, direction));
                                return false;
                            }
                            return true;
                        }

                        if (!ClientPlayNetworking.canSend(CycleStorageSelectionPayload.TYPE)) {
                            return true;
                        }

                        // The bundle is identified by the open menu's container id and the hovered
                        // slot's menu index; returning false stops the screen from scrolling too.
                        ClientPlayNetworking.send(new CycleStorageSelectionPayload(
                                client.player.containerMenu.containerId,
                                hoveredSlot.index,
                                direction
                        ));

                        return false;
                    });
        });
    }
}
