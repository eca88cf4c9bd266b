// Stand-in for the host (Minecraft / Fabric).
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;
import net.minecraft.resources.Identifier;
import java.util.ArrayList;
import java.util.List;

public class KeyMapping {
    private final String name;
    private final InputConstants.Type type;
    private final int defaultKey;
    private final KeyMapping.Category category;
    private boolean isDown;

    /**
     * Registers nothing, where the game's constructor adds each mapping to its static lookups by
     * name and by key.
     */
    public KeyMapping(String name, InputConstants.Type type, int defaultKey, KeyMapping.Category category) {
        this.name = name;
        this.type = type;
        this.defaultKey = defaultKey;
        this.category = category;
    }

    public String getName() {
        return name;
    }

    public InputConstants.Type getType() {
        return type;
    }

    public int getDefaultKey() {
        return defaultKey;
    }

    public KeyMapping.Category getCategory() {
        return category;
    }

    public boolean isDown() {
        return isDown;
    }

    public void setDown(boolean down) {
        this.isDown = down;
    }

    public record Category(Identifier id) {
        public static final List<KeyMapping.Category> CATEGORIES = new ArrayList<>();
        public static final KeyMapping.Category MOVEMENT = register(Identifier.withDefaultNamespace("movement"));

        public static KeyMapping.Category register(Identifier id) {
            KeyMapping.Category category = new KeyMapping.Category(id);
            CATEGORIES.add(category);
            return category;
        }
    }
}
