// Stand-in for the host (Minecraft / Fabric): generated skeleton.
package net.minecraft.world.item;

import java.util.*;
import java.util.function.*;

public class BundleItem extends Item {
    public BundleItem(Item.Properties properties) {
        super(properties);
    }
}
