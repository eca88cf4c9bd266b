// Stand-in for the host (Minecraft / Fabric).
package net.minecraft.client.gui;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.FormattedText;
import net.minecraft.util.FormattedCharSequence;
import java.util.ArrayList;
import java.util.List;

/** Every character is 6 px wide; lines are 9 px high. */
public class Font {
    public static final int CHAR_WIDTH = 6;
    public final int lineHeight = 9;

    public int width(String text) {
        // Every character counts 6 px here, whereas the game's Font measures each glyph's own
        // advance.
        return text.length() * CHAR_WIDTH;
    }

    public int width(FormattedText text) {
        return width(plain(text));
    }

    public int width(FormattedCharSequence text) {
        return width(plain(text));
    }

    /** Wraps at spaces so each line fits the width; a word longer than a line is cut. */
    public List<FormattedCharSequence> split(FormattedText text, int maxWidth) {
        int maxChars = Math.max(1, maxWidth / CHAR_WIDTH);
        List<FormattedCharSequence> lines = new ArrayList<>();
        for (String paragraph : plain(text).split("\n", -1)) {
            StringBuilder line = new StringBuilder();
            // Breaks only at spaces and drops styling, whereas the game's splitter keeps each
            // run's style.
            for (String word : paragraph.split(" ")) {
                while (word.length() > maxChars) {
                    if (!line.isEmpty()) {
                        lines.add(new Line(line.toString()));
                        line.setLength(0);
                    }
                    lines.add(new Line(word.substring(0, maxChars)));
                    word = word.substring(maxChars);
                }
                if (!line.isEmpty() && line.length() + 1 + word.length() > maxChars) {
                    lines.add(new Line(line.toString()));
                    line.setLength(0);
                }
                if (!line.isEmpty()) {
                    line.append(' ');
                }
                line.append(word);
            }
            lines.add(new Line(line.toString()));
        }
        return lines;
    }

    public static String plain(FormattedText text) {
        return text instanceof Component component ? component.getString() : String.valueOf(text);
    }

    public static String plain(FormattedCharSequence text) {
        return text instanceof Line line ? line.text() : String.valueOf(text);
    }

    /** One wrapped line of plain text. */
    public record Line(String text) implements FormattedCharSequence {
    }
}
