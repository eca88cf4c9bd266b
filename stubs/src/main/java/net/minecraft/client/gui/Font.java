// Stand-in for the host (Minecraft / Fabric): generated skeleton.
package net.minecraft.client.gui;

import net.minecraft.network.chat.FormattedText;
import net.minecraft.util.FormattedCharSequence;
import java.util.*;
import java.util.function.*;

public class Font {
    public int width(FormattedText arg0) {
        throw new UnsupportedOperationException("stand-in");
    }
    public List<FormattedCharSequence> split(FormattedText arg0, int arg1) {
        throw new UnsupportedOperationException("stand-in");
    }
}
