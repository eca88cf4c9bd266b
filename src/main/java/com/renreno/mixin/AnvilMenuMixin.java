/*
 * After the vanilla anvil has computed its result, this hook acts only when both input slots hold
 * bows or both hold crossbows. It combines the two weapons' upgrades and asks
 * WeaponUpgradeCompatibility whether the set may merge. If not, the result slot is emptied and the
 * cost zeroed. Otherwise the upgrades are written onto the vanilla result when one exists, or onto
 * a one-item copy of the base weapon, which is then offered at a cost of one level.
 */
package com.renreno.mixin;

import com.renreno.upgrade.WeaponUpgradeCompatibility;
import com.renreno.upgrade.WeaponUpgradeData;

import java.util.LinkedHashSet;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.AnvilMenu;
import net.minecraft.world.inventory.DataSlot;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/** Lets bows or crossbows with compatible upgrades be merged in anvils, and blocks incompatible merges. */
@Mixin(AnvilMenu.class)
abstract class AnvilMenuMixin {
	@Shadow @Final private DataSlot cost;
	@Shadow private int repairItemCountCost;
	@Shadow private boolean onlyRenaming;

	@Inject(method = "createResult", at = @At("TAIL"))
	private void thearcheryupdate$mergeBowUpgrades(CallbackInfo callbackInfo) {
		var menu = (AbstractContainerMenu) (Object) this;
		var base = menu.getSlot(0).getItem();
		var addition = menu.getSlot(1).getItem();
		if (!areMatchingUpgradeableWeapons(base, addition)) {
			return;
		}

		// The LinkedHashSet keeps the base weapon's upgrades first and drops an upgrade present on
		// both, so upgrades [A, B] plus [B, C] ask for [A, B, C].
		var requested = Stream.concat(
				WeaponUpgradeData.getAll(base).stream(),
				WeaponUpgradeData.getAll(addition).stream()
		).collect(Collectors.toCollection(LinkedHashSet::new));
		if (!WeaponUpgradeCompatibility.canMerge(requested)) {
			// Both the cost and the result slot are reset, so vanilla's own enchant or repair
			// result cannot be taken for a rejected upgrade mix.
			cost.set(0);
			menu.getSlot(2).set(ItemStack.EMPTY);
			menu.broadcastChanges();
			return;
		}

		var resultSlot = menu.getSlot(2);
		var vanillaResult = resultSlot.getItem();
		// When vanilla already produced a result, such as a repair or enchantment combine,
		// upgrades are added to it and vanilla's cost is left unchanged.
		if (!vanillaResult.isEmpty()) {
			WeaponUpgradeData.merge(vanillaResult, base, addition);
			return;
		}

		// Vanilla gave no result, for example two plain bows with nothing to repair. A copy of the
		// base is offered only when merge returns true; otherwise the slot stays empty.
		var merged = base.copyWithCount(1);
		if (!WeaponUpgradeData.merge(merged, base, addition)) {
			return;
		}

		// One addition item is charged, renaming-only mode is cleared, and the level cost becomes
		// one.
		repairItemCountCost = 1;
		onlyRenaming = false;
		cost.set(1);
		resultSlot.set(merged);
		menu.broadcastChanges();
	}

	/**
	 * Both stacks must be the same kind of weapon, so a bow paired with a crossbow returns false.
	 */
	private static boolean areMatchingUpgradeableWeapons(ItemStack first, ItemStack second) {
		return (first.is(Items.BOW) && second.is(Items.BOW))
				|| (first.is(Items.CROSSBOW) && second.is(Items.CROSSBOW));
	}
}
