/*
 * Checks the pack seal trade on wandering traders. A trader spawned into a test level must offer
 * exactly one seal trade, costing 10 emeralds with 4 uses. Rolling the trades a second time must
 * not add another seal offer.
 */
package com.renreno.item;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.renreno.TestWorld;

import java.lang.reflect.Method;
import java.util.List;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.npc.wanderingtrader.WanderingTrader;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.trading.MerchantOffer;
import org.junit.jupiter.api.Test;

/** Wandering traders sell one pack seal offer, once. */
class WanderingTraderPackSealTest {
	/**
	 * Keeps every offer whose result is a pack seal, so a duplicated offer shows up as a list size
	 * above 1.
	 */
	private static List<MerchantOffer> sealOffers(WanderingTrader trader) {
		return trader.getOffers().stream().filter(offer -> offer.getResult().is(ModItems.PACK_SEAL)).toList();
	}

	@Test
	void traderSellsOnePackSealForTenEmeralds() {
		TestWorld world = new TestWorld();
		WanderingTrader trader = new WanderingTrader(EntityType.WANDERING_TRADER, world.level);
		world.level.addFreshEntity(trader);
		// getFirst throws if no seal offer exists at all, so the test fails there before the size
		// check.
		MerchantOffer seal = sealOffers(trader).getFirst();
		assertEquals(1, sealOffers(trader).size());
		assertEquals(Items.EMERALD, seal.getCostA().getItem());
		assertEquals(10, seal.getCostA().getCount());
		assertEquals(4, seal.getMaxUses());
	}

	@Test
	void tradesRolledAgainKeepASingleSealOffer() throws ReflectiveOperationException {
		TestWorld world = new TestWorld();
		WanderingTrader trader = new WanderingTrader(EntityType.WANDERING_TRADER, world.level);
		// getOffers fills the first batch of trades, so the reflective updateTrades call rolls a
		// second batch on top of it. Reflection and setAccessible are needed because that method
		// is not reachable from this class.
		trader.getOffers();
		Method updateTrades = WanderingTrader.class.getDeclaredMethod("updateTrades", ServerLevel.class);
		updateTrades.setAccessible(true);
		updateTrades.invoke(trader, world.level);
		assertEquals(1, sealOffers(trader).size());
	}
}
