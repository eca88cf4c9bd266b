// Stand-in for the host (Minecraft / Fabric): generated skeleton.
package net.minecraft.sounds;

import java.util.*;
import java.util.function.*;

public enum SoundSource {
    PLAYERS;
}
