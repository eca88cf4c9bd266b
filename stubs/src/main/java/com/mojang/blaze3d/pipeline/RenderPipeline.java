// Stand-in for the host (Minecraft / Fabric): generated skeleton.
package com.mojang.blaze3d.pipeline;

import java.util.*;
import java.util.function.*;

public class RenderPipeline {
}
