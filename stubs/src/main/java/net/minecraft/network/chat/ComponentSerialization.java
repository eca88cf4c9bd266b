// Stand-in for the host (Minecraft / Fabric).
package net.minecraft.network.chat;

import com.google.gson.*;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;
import com.mojang.serialization.JsonOps;
import java.util.ArrayList;
import java.util.List;

/** JSON form: {"text":..} or {"translate":..,"with":[..]}, with "color", "italic" and "extra". */
public class ComponentSerialization {
    public static final Codec<Component> CODEC = new Codec<>() {
        @Override
        @SuppressWarnings("unchecked")
        public <T> DataResult<T> encodeStart(DynamicOps<T> ops, Component input) {
            // Any ops other than JsonOps give an error result here, while the game's codec encodes
            // and parses with any DynamicOps, NBT included.
            if (ops != JsonOps.INSTANCE) {
                return DataResult.error("Only JsonOps is supported");
            }
            return DataResult.success((T) toJson(input));
        }
        @Override
        public <T> DataResult<Component> parse(DynamicOps<T> ops, T input) {
            if (ops != JsonOps.INSTANCE) {
                return DataResult.error("Only JsonOps is supported");
            }
            try {
                return DataResult.success(fromJson((JsonElement) input));
            } catch (RuntimeException e) {
                return DataResult.error("Not a component: " + input + " (" + e.getMessage() + ")");
            }
        }
    };

    private static JsonObject toJson(Component component) {
        MutableComponent c = (MutableComponent) component;
        JsonObject json = new JsonObject();
        if (c.getKey() != null) {
            json.addProperty("translate", c.getKey());
            if (c.getArgs().length > 0) {
                JsonArray with = new JsonArray();
                for (Object arg : c.getArgs()) {
                    with.add(arg instanceof Component argument ? toJson(argument)
                            : arg instanceof Number n ? new JsonPrimitive(n)
                            : arg instanceof Boolean b ? new JsonPrimitive(b)
                            : new JsonPrimitive(String.valueOf(arg)));
                }
                json.add("with", with);
            }
        } else {
            // Always written as an object, while the game writes a plain literal with no style or
            // siblings as a bare JSON string.
            json.addProperty("text", c.getText());
        }
        Style style = c.getStyle();
        if (style.color() != null) {
            json.addProperty("color", style.color().serialize());
        }
        if (style.italic() != null) {
            json.addProperty("italic", style.italic());
        }
        if (!c.getSiblings().isEmpty()) {
            JsonArray extra = new JsonArray();
            c.getSiblings().forEach(sibling -> extra.add(toJson(sibling)));
            json.add("extra", extra);
        }
        return json;
    }

    private static MutableComponent fromJson(JsonElement element) {
        if (element.isJsonPrimitive()) {
            return Component.literal(element.getAsString());
        }
        // A JSON array fails here and becomes an error result, while the game reads it as its
        // first element with the rest appended.
        JsonObject json = element.getAsJsonObject();
        MutableComponent c;
        if (json.has("translate")) {
            List<Object> args = new ArrayList<>();
            if (json.has("with")) {
                for (JsonElement arg : json.getAsJsonArray("with")) {
                    args.add(!arg.isJsonPrimitive() ? fromJson(arg)
                            : arg.getAsJsonPrimitive().isNumber() ? arg.getAsNumber()
                            : arg.getAsJsonPrimitive().isBoolean() ? (Object) arg.getAsBoolean()
                            : arg.getAsString());
                }
            }
            c = Component.translatable(json.get("translate").getAsString(), args.toArray());
        } else if (json.has("text")) {
            c = Component.literal(json.get("text").getAsString());
        } else {
            throw new JsonParseException("no text or translate");
        }
        Style style = Style.EMPTY;
        if (json.has("color")) {
            style = style.withColor(TextColor.parseColor(json.get("color").getAsString()));
        }
        if (json.has("italic")) {
            style = style.withItalic(json.get("italic").getAsBoolean());
        }
        c.setStyle(style);
        if (json.has("extra")) {
            json.getAsJsonArray("extra").forEach(sibling -> c.append(fromJson(sibling)));
        }
        return c;
    }
}
