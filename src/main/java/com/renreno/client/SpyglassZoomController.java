/*
 * Adds a zoom key, bound to V by default, that narrows the field of view and lowers mouse
 * sensitivity while the player aims or holds a bow or crossbow that carries the focus fitting
 * upgrade. Scrolling while zoomed moves a static zoom level between 1 and 6, which indexes both
 * multiplier tables. modifyFov and modifyMouseDelta return the vanilla value unchanged unless
 * isZoomActive holds, and the HUD overlay uses the same check, so every effect switches on and off
 * together. zoomLevel is kept between activations, so a new zoom resumes at the last level.
 */
package com.renreno.client;

import com.renreno.TheRenreNo;
import com.renreno.upgrade.WeaponUpgrade;
import com.renreno.upgrade.WeaponUpgradeCompatibility;
import com.mojang.blaze3d.platform.InputConstants;

import net.fabricmc.fabric.api.client.keymapping.v1.KeyMappingHelper;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.hud.VanillaHudElements;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public final class SpyglassZoomController {
    public static final String KEY_ID = "key.thearcheryupdate.spyglass_zoom";
    public static final KeyMapping.Category CATEGORY = KeyMapping.Category.register(
            TheRenreNo.id("spyglass_zoom"));
    public static final KeyMapping ZOOM_KEY = KeyMappingHelper.registerKeyMapping(new KeyMapping(
            KEY_ID,
            InputConstants.Type.KEYSYM,
            InputConstants.KEY_V,
            CATEGORY));

    /** Per-level FOV multipliers, narrowing as the zoom level rises. */
    private static final float[] FOV_MULTIPLIERS = {0.85F, 0.70F, 0.55F, 0.40F, 0.25F, 0.10F};
    /**
     * Indexed by zoomLevel - 1, just like FOV_MULTIPLIERS, so the two arrays must keep the same
     * length.
     */
    private static final double[] SENSITIVITY_MULTIPLIERS = {0.90D, 0.80D, 0.65D, 0.50D, 0.35D, 0.25D};
    private static final int MIN_ZOOM_LEVEL = 1;
    /**
     * The highest level equals the table length, which is 6, so zoomLevel - 1 always stays within
     * both arrays.
     */
    private static final int MAX_ZOOM_LEVEL = FOV_MULTIPLIERS.length;
    private static int zoomLevel = MIN_ZOOM_LEVEL;

    private SpyglassZoomController() {
    }

    public static void initialize() {
        HudElementRegistry.attachElementBefore(
                VanillaHudElements.CROSSHAIR,
                TheRenreNo.id("spyglass_zoom_overlay"),
                SpyglassZoomController::renderOverlay);
    }

    public static boolean isZoomActive() {
        Minecraft minecraft = Minecraft.getInstance();
        LocalPlayer player = minecraft.player;
        // Zoom needs a live player in first person with no screen open and the zoom key down.
        if (player == null
                || minecraft.level == null
                || minecraft.gui.screen() != null
                || player.isDeadOrDying()
                || !minecraft.options.getCameraType().isFirstPerson()
                || !ZOOM_KEY.isDown()) {
            return false;
        }

        // The stack being drawn or charged is checked first, then the main-hand item, so zoom
        // works both while aiming and while merely holding the weapon.
        if (player.isUsingItem() && isEligibleWhileUsing(player, player.getUseItem())) {
            return true;
        }

        return isEligibleWhileHeld(player, player.getMainHandItem());
    }

    public static boolean consumeScrollIfZooming(double scrollY) {
        if (scrollY == 0.0D || !isZoomActive()) {
            return false;
        }

        // Scrolling up narrows the view: from level 5, scrolling up gives 6 and further scrolls
        // stay at 6, while scrolling down stops at 1.
        if (scrollY > 0.0D) {
            zoomLevel = Math.min(MAX_ZOOM_LEVEL, zoomLevel + 1);
        } else {
            zoomLevel = Math.max(MIN_ZOOM_LEVEL, zoomLevel - 1);
        }
        return true;
    }

    public static float modifyFov(boolean firstPersonOrSpectator, float vanillaFovModifier) {
        if (!firstPersonOrSpectator || !isZoomActive()) {
            return vanillaFovModifier;
        }
        // At the top level the result is a fixed 0.10, not 0.10 times the vanilla modifier, so any
        // vanilla FOV change such as bow draw is ignored there.
        if (zoomLevel == MAX_ZOOM_LEVEL) {
            return 0.10F;
        }

        // For example, at level 2 with a vanilla modifier of 1.0 the result is 0.70.
        return vanillaFovModifier * FOV_MULTIPLIERS[zoomLevel - 1];
    }

    public static double modifyMouseDelta(double vanillaMouseDelta) {
        if (!isZoomActive()) {
            return vanillaMouseDelta;
        }

        // At level 6 the mouse delta is scaled by 0.25, so turning is slower the further in the
        // view is zoomed.
        return vanillaMouseDelta * SENSITIVITY_MULTIPLIERS[zoomLevel - 1];
    }

    public static int zoomLevel() {
        return zoomLevel;
    }

    private static boolean isEligibleWhileUsing(LocalPlayer player, ItemStack stack) {
        return hasFocusFitting(player, stack)
                && (stack.is(Items.BOW) || stack.is(Items.CROSSBOW));
    }

    private static boolean isEligibleWhileHeld(LocalPlayer player, ItemStack stack) {
        if (!hasFocusFitting(player, stack)) {
            return false;
        }

        return stack.is(Items.BOW) || stack.is(Items.CROSSBOW);
    }

    private static boolean hasFocusFitting(LocalPlayer player, ItemStack stack) {
        return WeaponUpgradeCompatibility.hasActiveMainHandUpgrade(
                player,
                stack,
                WeaponUpgrade.FOCUS_FITTING);
    }

    private static void renderOverlay(GuiGraphicsExtractor graphics, DeltaTracker deltaTracker) {
        if (!isZoomActive()) {
            return;
        }

        int width = graphics.guiWidth();
        int height = graphics.guiHeight();
        // Band thickness is one twentieth of the shorter screen side, but at least 8: on a 480x270
        // GUI it is 13.
        int vignetteWidth = Math.max(8, Math.min(width, height) / 20);

        int shade = 0x24000000;
        graphics.fill(0, 0, width, vignetteWidth, shade);
        graphics.fill(0, height - vignetteWidth, width, height, shade);
        // The side bands run only between the top and bottom bands, so the corners are not shaded
        // twice.
        graphics.fill(0, vignetteWidth, vignetteWidth, height - vignetteWidth, shade);
        graphics.fill(width - vignetteWidth, vignetteWidth, width, height - vignetteWidth, shade);
    }
}
