// Stand-in for the host (Minecraft / Fabric).
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;
import net.minecraft.locale.Language;
import java.util.*;
import java.util.function.UnaryOperator;

/** Either literal text or a translation key with arguments, plus a style and appended siblings. */
public class MutableComponent implements Component {
    private final String text;
    private final String key;
    private final Object[] args;
    private final List<Component> siblings = new ArrayList<>();
    private Style style = Style.EMPTY;

    MutableComponent(String text, String key, Object[] args) {
        this.text = text;
        this.key = key;
        this.args = args;
    }
    public String getText() {
        return text;
    }
    public String getKey() {
        return key;
    }
    public Object[] getArgs() {
        return args;
    }
    @Override public Style getStyle() {
        return style;
    }
    @Override public List<Component> getSiblings() {
        return siblings;
    }
    public MutableComponent setStyle(Style style) {
        this.style = style;
        return this;
    }
    public MutableComponent append(Component sibling) {
        siblings.add(sibling);
        return this;
    }
    public MutableComponent withStyle(ChatFormatting format) {
        return setStyle(style.applyFormat(format));
    }
    public MutableComponent withStyle(Style newStyle) {
        return setStyle(new Style(newStyle.color() != null ? newStyle.color() : style.color(),
                newStyle.italic() != null ? newStyle.italic() : style.italic()));
    }
    public MutableComponent withStyle(UnaryOperator<Style> updater) {
        return setStyle(updater.apply(style));
    }
    @Override public String getString() {
        StringBuilder out = new StringBuilder(text != null ? text : Language.getInstance().format(key, args));
        for (Component sibling : siblings) {
            out.append(sibling.getString());
        }
        return out.toString();
    }
    @Override public MutableComponent copy() {
        MutableComponent copy = new MutableComponent(text, key, args.clone());
        copy.style = style;
        copy.siblings.addAll(siblings);
        return copy;
    }
    @Override public boolean equals(Object o) {
        return o instanceof MutableComponent other && Objects.equals(text, other.text) && Objects.equals(key, other.key)
                && Arrays.equals(args, other.args) && style.equals(other.style) && siblings.equals(other.siblings);
    }
    @Override public int hashCode() {
        return Objects.hash(text, key, Arrays.hashCode(args), style, siblings);
    }
    @Override public String toString() {
        return (text != null ? "literal{" + text + "}" : "translation{" + key + ", " + Arrays.toString(args) + "}")
                + (style.equals(Style.EMPTY) ? "" : style) + (siblings.isEmpty() ? "" : siblings);
    }
}
