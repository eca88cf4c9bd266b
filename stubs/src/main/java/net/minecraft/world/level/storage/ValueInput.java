// Stand-in for the host (Minecraft / Fabric).
package net.minecraft.world.level.storage;

import java.util.Map;
import java.util.Optional;

/** Saved values read from a plain map; {@code ValueInput.of(map)} reads the given map. */
public interface ValueInput {
    Map<String, Object> values();
    static ValueInput of(Map<String, Object> values) {
        return () -> values;
    }
    default boolean getBooleanOr(String key, boolean fallback) {
        return values().get(key) instanceof Boolean b ? b : fallback;
    }
    default int getIntOr(String key, int fallback) {
        return getInt(key).orElse(fallback);
    }
    default long getLongOr(String key, long fallback) {
        return values().get(key) instanceof Number n ? n.longValue() : fallback;
    }
    default double getDoubleOr(String key, double fallback) {
        return values().get(key) instanceof Number n ? n.doubleValue() : fallback;
    }
    default String getStringOr(String key, String fallback) {
        return values().get(key) instanceof String s ? s : fallback;
    }
    default Optional<Integer> getInt(String key) {
        return values().get(key) instanceof Integer i ? Optional.of(i) : Optional.empty();
    }
    /**
     * Matches the stored value by Java class here; the real method decodes it with a codec.
     */
    default <T> Optional<T> read(String key, Class<T> type) {
        Object value = values().get(key);
        return type.isInstance(value) ? Optional.of(type.cast(value)) : Optional.empty();
    }
}
