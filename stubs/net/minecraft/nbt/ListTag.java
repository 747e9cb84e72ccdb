// Plain stand-in for Minecraft's class of the same name, so the mod can build and run without the game.
package net.minecraft.nbt;

import java.util.ArrayList;

public class ListTag extends ArrayList<Tag> implements Tag {
    /**
     * The compound at index i.
     */
    public CompoundTag m_128728_(int i) {
        return (CompoundTag) get(i);
    }
}
