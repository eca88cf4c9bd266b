// Stand-in for the host (Minecraft / Fabric).
package net.minecraft.world.level.storage;

import java.util.Map;

/** Saved values kept in a plain map; {@code ValueOutput.of(map)} writes into the given map. */
public interface ValueOutput {
    Map<String, Object> values();
    static ValueOutput of(Map<String, Object> values) {
        return () -> values;
    }
    default void putBoolean(String key, boolean value) {
        values().put(key, value);
    }
    default void putInt(String key, int value) {
        values().put(key, value);
    }
    default void putLong(String key, long value) {
        values().put(key, value);
    }
    default void putDouble(String key, double value) {
        values().put(key, value);
    }
    default void putString(String key, String value) {
        values().put(key, value);
    }
    default void store(String key, Object value) {
        values().put(key, value);
    }
}
