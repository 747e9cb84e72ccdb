// Plain stand-in for Minecraft's class of the same name, so the mod can build and run without the game.
package net.minecraft.network.chat;

public class TextColor {
    public final int rgb;

    TextColor(int rgb) {
        this.rgb = rgb;
    }

    /**
     * Parses "#RRGGBB".
     */
    public static TextColor m_131268_(String color) {
        return new TextColor(Integer.parseInt(color.substring(1), 16));
    }
}
