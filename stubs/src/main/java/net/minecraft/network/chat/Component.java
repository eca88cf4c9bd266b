// Stand-in for the host (Minecraft / Fabric).
package net.minecraft.network.chat;

import java.util.List;

public interface Component extends FormattedText {
    static MutableComponent literal(String text) {
        return new MutableComponent(text, null, new Object[0]);
    }
    static MutableComponent translatable(String key) {
        return new MutableComponent(null, key, new Object[0]);
    }
    static MutableComponent translatable(String key, Object... args) {
        return new MutableComponent(null, key, args);
    }
    static MutableComponent empty() {
        return literal("");
    }
    /** The resolved text of this component and its siblings. */
    String getString();
    Style getStyle();
    List<Component> getSiblings();
    MutableComponent copy();
}
