// Stand-in for the host (Minecraft / Fabric): generated skeleton.
package net.minecraft.network;

import java.util.*;
import java.util.function.*;

public class RegistryFriendlyByteBuf extends FriendlyByteBuf {
}
