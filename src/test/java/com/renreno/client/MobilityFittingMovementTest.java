/*
 * Measures the forward input left after the use-item slowdown. Each check connects a fresh client,
 * starts using a weapon in one hand, applies full forward input and reads zza. Without the fitting
 * the vanilla 0.2 shows. The fitting raises it in the main hand only, and not for a crossbow that
 * is already charged.
 */
package com.renreno.client;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.renreno.TestWorld;
import com.renreno.upgrade.WeaponUpgrade;
import com.renreno.upgrade.WeaponUpgradeData;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.ChargedProjectiles;
import org.junit.jupiter.api.Test;

/** The Mobility fitting sets the use-item movement multiplier to 0.4, or 0.5 with sprint held. */
class MobilityFittingMovementTest {
	private static ItemStack mobility(ItemStack weapon) {
		WeaponUpgradeData.add(weapon, WeaponUpgrade.MOBILITY_FITTING);
		return weapon;
	}

	private static float forwardWhileUsing(ItemStack weapon, InteractionHand hand) {
		LocalPlayer local = new TestWorld().connectClient();
		local.setItemInHand(hand, weapon);
		local.startUsingItem(hand);
		// With full forward input of 1.0, zza equals the slowdown factor itself.
		local.applyInput(0.0F, 1.0F);
		return local.zza;
	}

	@Test
	void mobilityBowMovesFasterWhileDrawing() {
		assertEquals(0.4F, forwardWhileUsing(mobility(new ItemStack(Items.BOW)), InteractionHand.MAIN_HAND), 1e-6);
		// The global client is the one connected inside forwardWhileUsing, still drawing the bow.
		LocalPlayer local = Minecraft.getInstance().player;
		Minecraft.getInstance().options.keySprint.setDown(true);
		// Holding sprint while drawing lifts the fitted factor from 0.4 to 0.5.
		local.applyInput(0.0F, 1.0F);
		assertEquals(0.5F, local.zza, 1e-6);
	}

	@Test
	void vanillaSlowdownWithoutFittingInOffhandOrOnChargedCrossbow() {
		assertEquals(0.2F, forwardWhileUsing(new ItemStack(Items.BOW), InteractionHand.MAIN_HAND), 1e-6);
		assertEquals(0.2F, forwardWhileUsing(mobility(new ItemStack(Items.BOW)), InteractionHand.OFF_HAND), 1e-6);
		// Loading an uncharged crossbow counts as use, so it gets the fitted 0.4.
		assertEquals(0.4F, forwardWhileUsing(mobility(new ItemStack(Items.CROSSBOW)), InteractionHand.MAIN_HAND), 1e-6);
		ItemStack charged = mobility(new ItemStack(Items.CROSSBOW));
		// Charged projectiles mark the crossbow as loaded, and then the slowdown stays vanilla.
		charged.set(DataComponents.CHARGED_PROJECTILES, ChargedProjectiles.of(new ItemStack(Items.ARROW)));
		assertEquals(0.2F, forwardWhileUsing(charged, InteractionHand.MAIN_HAND), 1e-6);
	}
}
