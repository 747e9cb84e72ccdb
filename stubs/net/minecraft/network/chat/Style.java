// Plain stand-in for Minecraft's class of the same name, so the mod can build and run without the game.
package net.minecraft.network.chat;

/**
 * Immutable: each setter gives a new style. A null color or flag is one never set.
 */
public class Style {
    public static final Style f_131099_ = new Style(null, null, null, null, null, null);

    public final TextColor color;
    public final Boolean bold;
    public final Boolean italic;
    public final Boolean underlined;
    public final Boolean strikethrough;
    public final Boolean obfuscated;

    private Style(TextColor color, Boolean bold, Boolean italic, Boolean underlined, Boolean strikethrough, Boolean obfuscated) {
        this.color = color;
        this.bold = bold;
        this.italic = italic;
        this.underlined = underlined;
        this.strikethrough = strikethrough;
        this.obfuscated = obfuscated;
    }

    public Style m_131148_(TextColor color) {
        return new Style(color, bold, italic, underlined, strikethrough, obfuscated);
    }

    public Style m_178520_(int rgb) {
        return m_131148_(new TextColor(rgb));
    }

    public Style m_131136_(Boolean bold) {
        return new Style(color, bold, italic, underlined, strikethrough, obfuscated);
    }

    public Style m_131155_(Boolean italic) {
        return new Style(color, bold, italic, underlined, strikethrough, obfuscated);
    }

    public Style m_131162_(Boolean underlined) {
        return new Style(color, bold, italic, underlined, strikethrough, obfuscated);
    }

    public Style m_178522_(Boolean strikethrough) {
        return new Style(color, bold, italic, underlined, strikethrough, obfuscated);
    }

    public Style m_178524_(Boolean obfuscated) {
        return new Style(color, bold, italic, underlined, strikethrough, obfuscated);
    }
}
