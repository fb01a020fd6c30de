// Stand-in for Minecraft's mutable text component: a translatable key, its arguments and formatting.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.locale.Language;

/**
 * Each getString call looks up and formats the key anew, and styles added by withStyle never
 * appear in the text.
 */
public class MutableComponent implements Component {
    private final String key;
    private final Object[] args;
    private final List<ChatFormatting> formatting = new ArrayList<>();

    MutableComponent(String key, Object[] args) {
        this.key = key;
        this.args = args;
    }

    /** withStyle. */
    public MutableComponent m_130940_(ChatFormatting format) {
        formatting.add(format);
        return this;
    }

    @Override
    public String getString() {
        return String.format(Language.getInstance().getOrDefault(key), args);
    }
}
