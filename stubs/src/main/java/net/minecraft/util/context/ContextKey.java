// Stand-in for the host (Minecraft / Fabric).
package net.minecraft.util.context;

import net.minecraft.resources.Identifier;

public class ContextKey<T> {
    private final Identifier name;

    public ContextKey(Identifier name) {
        this.name = name;
    }
    public Identifier name() {
        return name;
    }
    @Override public String toString() {
        return "<" + name + ">";
    }
}
