// Plain stand-in for Minecraft's type of the same name, so the mod can build and run without the game.
package net.minecraft.network.chat;

/**
 * Chat text. There are no language files here, so a translation key stands as the key itself.
 */
public interface Component {
    /**
     * The plain text of this component and all it holds.
     */
    String getString();

    static MutableComponent m_237113_(String text) {
        return new MutableComponent(text);
    }

    static MutableComponent m_237115_(String key) {
        return new MutableComponent(key);
    }

    static MutableComponent m_237119_() {
        return new MutableComponent("");
    }
}
