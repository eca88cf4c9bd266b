// Stand-in for the host (Minecraft / Fabric): generated skeleton.
package net.minecraft.nbt;

import java.util.*;
import java.util.function.*;

public class ListTag extends AbstractList<Tag> implements Tag {
    public Tag get(int index) {
        throw new UnsupportedOperationException("stand-in");
    }
    public int size() {
        throw new UnsupportedOperationException("stand-in");
    }
    public ListTag() {
    }
    public boolean add(Tag arg0) {
        throw new UnsupportedOperationException("stand-in");
    }
    public boolean isEmpty() {
        throw new UnsupportedOperationException("stand-in");
    }
    public Iterator<Tag> iterator() {
        throw new UnsupportedOperationException("stand-in");
    }
    public void forEach(Consumer<? super Tag> arg0) {
        throw new UnsupportedOperationException("stand-in");
    }
}
