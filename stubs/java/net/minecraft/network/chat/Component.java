// Stand-in for Minecraft's text component: translatable text.
package net.minecraft.network.chat;

public interface Component {
    /** translatable: the key's text from the lang files, formatted with args. */
    static MutableComponent m_237110_(String key, Object... args) {
        return new MutableComponent(key, args);
    }

    String getString();
}
