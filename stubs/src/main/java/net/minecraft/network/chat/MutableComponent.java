// Stand-in for the host (Minecraft / Fabric): generated skeleton.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;
import java.util.*;
import java.util.function.*;

public class MutableComponent implements Component {
    public MutableComponent append(Component arg0) {
        throw new UnsupportedOperationException("stand-in");
    }
    public MutableComponent withStyle(ChatFormatting arg0) {
        throw new UnsupportedOperationException("stand-in");
    }
    public MutableComponent withStyle(Style arg0) {
        throw new UnsupportedOperationException("stand-in");
    }
    public MutableComponent withStyle(UnaryOperator<Style> arg0) {
        throw new UnsupportedOperationException("stand-in");
    }
}
