/*
 * After the wandering trader's vanilla updateTrades finishes, its offers are scanned for any
 * result that is a pack seal. An offer is appended only when none is found, so calling
 * updateTrades again never stacks duplicate seal offers.
 */
package com.renreno.mixin;

import com.renreno.item.ModItems;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.npc.wanderingtrader.WanderingTrader;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.trading.ItemCost;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.item.trading.MerchantOffers;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/** Adds a pack seal offer to wandering traders that don't already sell one. */
@Mixin(WanderingTrader.class)
abstract class WanderingTraderMixin {
	@Inject(method = "updateTrades", at = @At("TAIL"))
	private void thearcheryupdate$addPackSealOffer(ServerLevel level, CallbackInfo callbackInfo) {
		var trader = (WanderingTrader) (Object) this;
		MerchantOffers offers = trader.getOffers();
		boolean alreadyOffersSeal = offers.stream().anyMatch(offer -> offer.getResult().is(ModItems.PACK_SEAL));
		if (!alreadyOffersSeal) {
			// The offer trades 10 emeralds for one pack seal, allows 4 uses, and grants 1
			// experience with a 0.05 price multiplier.
			offers.add(new MerchantOffer(
					new ItemCost(Items.EMERALD, 10),
					new ItemStack(ModItems.PACK_SEAL),
					4,
					1,
					0.05F
			));
		}
	}
}
