// Stand-in for the host (Minecraft / Fabric).
package net.minecraft.nbt;

import java.util.*;

public class CompoundTag implements Tag {
    private final Map<String, Tag> tags = new LinkedHashMap<>();

    public Tag put(String key, Tag tag) {
        return tags.put(key, tag);
    }
    public void putString(String key, String value) {
        tags.put(key, StringTag.valueOf(value));
    }
    public void putInt(String key, int value) {
        // Minecraft stores an IntTag here, and a LongTag and ByteTag in the next two setters; this
        // stub uses one NumericTag class for all three.
        tags.put(key, new NumericTag(value));
    }
    public void putLong(String key, long value) {
        tags.put(key, new NumericTag(value));
    }
    public void putBoolean(String key, boolean value) {
        tags.put(key, new NumericTag((byte) (value ? 1 : 0)));
    }
    public Tag get(String key) {
        return tags.get(key);
    }
    public boolean contains(String key) {
        return tags.containsKey(key);
    }
    public Set<String> keySet() {
        return tags.keySet();
    }
    public void remove(String key) {
        tags.remove(key);
    }
    public boolean isEmpty() {
        return tags.isEmpty();
    }
    private Optional<Number> number(String key) {
        Tag tag = tags.get(key);
        return tag == null ? Optional.empty() : tag.asNumber();
    }
    public int getIntOr(String key, int fallback) {
        return number(key).map(Number::intValue).orElse(fallback);
    }
    public long getLongOr(String key, long fallback) {
        return number(key).map(Number::longValue).orElse(fallback);
    }
    public boolean getBooleanOr(String key, boolean fallback) {
        return number(key).map(n -> n.byteValue() != 0).orElse(fallback);
    }
    public Optional<String> getString(String key) {
        Tag tag = tags.get(key);
        return tag == null ? Optional.empty() : tag.asString();
    }
    public String getStringOr(String key, String fallback) {
        return getString(key).orElse(fallback);
    }
    public ListTag getListOrEmpty(String key) {
        return tags.get(key) instanceof ListTag list ? list : new ListTag();
    }
    @Override public Optional<CompoundTag> asCompound() {
        return Optional.of(this);
    }
    @Override public CompoundTag copy() {
        CompoundTag copy = new CompoundTag();
        tags.forEach((key, tag) -> copy.tags.put(key, tag.copy()));
        return copy;
    }
    @Override public boolean equals(Object o) {
        return o instanceof CompoundTag other && tags.equals(other.tags);
    }
    @Override public int hashCode() {
        return tags.hashCode();
    }
    @Override public String toString() {
        return tags.toString();
    }
}
