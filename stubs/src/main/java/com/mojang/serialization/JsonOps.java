// Stand-in for the host (Minecraft / Fabric): generated skeleton.
package com.mojang.serialization;

import com.google.gson.JsonElement;
import java.util.*;
import java.util.function.*;

public class JsonOps implements DynamicOps<JsonElement> {
    public static final JsonOps INSTANCE = null;
}
