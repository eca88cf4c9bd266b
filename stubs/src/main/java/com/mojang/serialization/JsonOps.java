// Stand-in for the host (Minecraft / Fabric).
package com.mojang.serialization;

import com.google.gson.JsonElement;

/** The JSON format (gson elements). */
public class JsonOps implements DynamicOps<JsonElement> {
    public static final JsonOps INSTANCE = new JsonOps();

    protected JsonOps() {
    }
}
