// Plain stand-in for Minecraft's class of the same name, so the mod can build and run without the game.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;

/**
 * A player connected to the server, each with its own client.
 */
public class ServerPlayer {
    public static final List<ServerPlayer> connected = new ArrayList<>();

    public final Minecraft client = new Minecraft();

    public static ServerPlayer connect() {
        ServerPlayer player = new ServerPlayer();
        connected.add(player);
        return player;
    }
}
