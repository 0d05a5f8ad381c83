// Stand-in for Minecraft's net.minecraft.network.chat.MutableComponent.
package net.minecraft.network.chat;

import java.util.IllegalFormatException;
import java.util.Locale;

import net.minecraft.ChatFormatting;
import net.minecraft.locale.Language;

public class MutableComponent implements Component {
    private final String literal;
    private final String key;
    private final Object[] args;
    private ChatFormatting style;

    MutableComponent(String literal, String key, Object[] args) {
        this.literal = literal;
        this.key = key;
        this.args = args;
    }

    /**
     * This stub replaces the stored format, while Minecraft merges each format into the
     * component's Style.
     */
    public MutableComponent m_130940_(ChatFormatting format) {
        style = format;
        return this;
    }

    public ChatFormatting getStyle() {
        return style;
    }

    @Override
    public String getString() {
        if (literal != null) return literal;
        String text = Language.m_128107_().m_6834_(key);
        if (args.length == 0) return text;
        Object[] strings = new Object[args.length];
        for (int i = 0; i < args.length; i++)
            strings[i] = args[i] instanceof Component c ? c.getString() : String.valueOf(args[i]);
        try {
            return String.format(Locale.ROOT, text.replaceAll("%(\\d+\\$)?d", "%$1s"), strings);
        } catch (IllegalFormatException e) {
            return text;
        }
    }
}
