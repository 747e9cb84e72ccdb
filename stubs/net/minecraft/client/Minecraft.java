// Plain stand-in for Minecraft's class of the same name, so the mod can build and run without the game.
package net.minecraft.client;

import net.minecraft.client.player.LocalPlayer;

/**
 * A game client. Several may live in one process, one for each connected player; m_91087_ gives
 * the one whose game thread is running.
 */
public class Minecraft {
    private static Minecraft current;

    public LocalPlayer f_91074_ = new LocalPlayer();

    public static Minecraft m_91087_() {
        return current;
    }

    /**
     * Runs work on the given client's game thread; null stands for the server, which has no client.
     */
    public static void runOn(Minecraft client, Runnable work) {
        Minecraft previous = current;
        current = client;
        try {
            work.run();
        } finally {
            current = previous;
        }
    }
}
