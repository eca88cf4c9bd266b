// Stand-in for the host (Minecraft / Fabric).
package net.minecraft.world.entity.npc.wanderingtrader;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.trading.ItemCost;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.item.trading.MerchantOffers;
import net.minecraft.world.level.Level;

public class WanderingTrader extends LivingEntity {
    private MerchantOffers offers;

    public WanderingTrader(EntityType<? extends WanderingTrader> type, Level level) {
        super(type, level);
    }
    /** Rolls the trades the first time they are asked for on the server. */
    public MerchantOffers getOffers() {
        if (offers == null) {
            offers = new MerchantOffers();
            if (level() instanceof ServerLevel serverLevel) updateTrades(serverLevel);
        }
        return offers;
    }
    protected void updateTrades(ServerLevel level) {
        MerchantOffers offers = getOffers();
        // These trades are fixed, unlike Minecraft, which rolls random ones from its trade lists.
        offers.add(new MerchantOffer(new ItemCost(Items.EMERALD, 4), new ItemStack(Items.SLIME_BALL), 5, 1, 0.05F));
        offers.add(new MerchantOffer(new ItemCost(Items.EMERALD, 1), new ItemStack(Items.SWEET_BERRIES), 5, 1, 0.05F));
    }
}
