// Plain stand-in for Minecraft's class of the same name, so the mod can build and run without the game.
package net.minecraft.resources;

/**
 * A namespaced id, such as a channel's name.
 */
public class ResourceLocation {
    public final String namespace;
    public final String path;

    public ResourceLocation(String namespace, String path) {
        this.namespace = namespace;
        this.path = path;
    }
}
