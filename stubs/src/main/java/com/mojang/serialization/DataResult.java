// Stand-in for the host (Minecraft / Fabric): generated skeleton.
package com.mojang.serialization;

import java.util.*;
import java.util.function.*;

public abstract class DataResult<R> {
    public abstract Optional<R> result();
}
