// Stand-in for the host (Minecraft / Fabric): generated skeleton.
package net.minecraft.world.item.trading;

import java.util.*;
import java.util.stream.Stream;
import java.util.function.*;

public class MerchantOffers extends ArrayList<MerchantOffer> {
    public Stream<MerchantOffer> stream() {
        throw new UnsupportedOperationException("stand-in");
    }
    public boolean add(MerchantOffer arg0) {
        throw new UnsupportedOperationException("stand-in");
    }
}
