// Stand-in for the host (Minecraft / Fabric): generated skeleton.
package net.minecraft.core;

import java.util.*;
import java.util.function.*;

public class BlockPos extends Vec3i {
    public BlockPos(int arg0, int arg1, int arg2) {
    }
    public static BlockPos containing(Position arg0) {
        throw new UnsupportedOperationException("stand-in");
    }
    public BlockPos relative(Direction arg0) {
        throw new UnsupportedOperationException("stand-in");
    }
    public BlockPos above() {
        throw new UnsupportedOperationException("stand-in");
    }
    public BlockPos below() {
        throw new UnsupportedOperationException("stand-in");
    }
    public BlockPos north() {
        throw new UnsupportedOperationException("stand-in");
    }
    public BlockPos south() {
        throw new UnsupportedOperationException("stand-in");
    }
    public BlockPos east() {
        throw new UnsupportedOperationException("stand-in");
    }
    public BlockPos west() {
        throw new UnsupportedOperationException("stand-in");
    }
    public BlockPos immutable() {
        throw new UnsupportedOperationException("stand-in");
    }
}
