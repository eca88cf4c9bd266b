// Stand-in for the host (Minecraft / Fabric).
package net.minecraft.core;

import net.minecraft.tags.TagKey;

public interface HolderSet<T> {
    boolean contains(Holder<T> holder);

    static <T> HolderSet<T> named(TagKey<T> tag) {
        return holder -> holder.is(tag);
    }
}
