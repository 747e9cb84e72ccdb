// Plain stand-in for Minecraft's type of the same name, so the mod can build and run without the game.
package net.minecraft.nbt;

import java.io.Serializable;

/**
 * A value that a CompoundTag or ListTag can hold.
 */
public interface Tag extends Serializable {
}
