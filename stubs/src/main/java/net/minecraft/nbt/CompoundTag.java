// Stand-in for the host (Minecraft / Fabric): generated skeleton.
package net.minecraft.nbt;

import java.util.*;
import java.util.function.*;

public class CompoundTag implements Tag {
    public Tag put(String arg0, Tag arg1) {
        throw new UnsupportedOperationException("stand-in");
    }
    public void putInt(String arg0, int arg1) {
        throw new UnsupportedOperationException("stand-in");
    }
    public void putLong(String arg0, long arg1) {
        throw new UnsupportedOperationException("stand-in");
    }
    public void putBoolean(String arg0, boolean arg1) {
        throw new UnsupportedOperationException("stand-in");
    }
    public void remove(String arg0) {
        throw new UnsupportedOperationException("stand-in");
    }
    public int getIntOr(String arg0, int arg1) {
        throw new UnsupportedOperationException("stand-in");
    }
    public boolean getBooleanOr(String arg0, boolean arg1) {
        throw new UnsupportedOperationException("stand-in");
    }
    public String getStringOr(String arg0, String arg1) {
        throw new UnsupportedOperationException("stand-in");
    }
    public Optional<String> getString(String arg0) {
        throw new UnsupportedOperationException("stand-in");
    }
    public ListTag getListOrEmpty(String arg0) {
        throw new UnsupportedOperationException("stand-in");
    }
}
