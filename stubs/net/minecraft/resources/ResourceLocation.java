// Plain stand-in for Minecraft's class of the same name, so the mod can build and run without the game.
package net.minecraft.resources;

/**
 * A namespaced id, such as a channel's name; nothing here looks one up, so it keeps nothing.
 */
public class ResourceLocation {
    public ResourceLocation(String namespace, String path) {
    }
}
