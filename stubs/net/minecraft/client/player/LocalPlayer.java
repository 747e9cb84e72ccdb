// Plain stand-in for Minecraft's class of the same name, so the mod can build and run without the game.
package net.minecraft.client.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;

/**
 * The player on a client; its chat is printed and kept.
 */
public class LocalPlayer {
    public final List<Component> chat = new ArrayList<>();

    public void m_213846_(Component message) {
        chat.add(message);
        System.out.println(message.getString());
    }
}
