// Stand-in for the host (Minecraft / Fabric): generated skeleton.
package net.minecraft.world.entity.npc.wanderingtrader;

import net.minecraft.world.item.trading.MerchantOffers;
import java.util.*;
import java.util.function.*;

public class WanderingTrader {
    public MerchantOffers getOffers() {
        throw new UnsupportedOperationException("stand-in");
    }
}
