// Plain stand-in for Minecraft's class of the same name, so the mod can build and run without the game.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

/**
 * Named values; a read of an absent key gives an empty or zero value.
 */
public class CompoundTag implements Tag {
    private final HashMap<String, Object> values = new HashMap<>();

    public void m_128359_(String key, String value) {
        values.put(key, value);
    }

    public void m_128405_(String key, int value) {
        values.put(key, value);
    }

    public void m_128350_(String key, float value) {
        values.put(key, value);
    }

    public void m_128379_(String key, boolean value) {
        values.put(key, value);
    }

    public void m_128365_(String key, Tag value) {
        values.put(key, value);
    }

    public boolean m_128441_(String key) {
        return values.containsKey(key);
    }

    public String m_128461_(String key) {
        return (String) values.getOrDefault(key, "");
    }

    public int m_128451_(String key) {
        return (Integer) values.getOrDefault(key, 0);
    }

    public float m_128457_(String key) {
        return (Float) values.getOrDefault(key, 0f);
    }

    public boolean m_128471_(String key) {
        return (Boolean) values.getOrDefault(key, false);
    }

    public CompoundTag m_128469_(String key) {
        return (CompoundTag) values.getOrDefault(key, new CompoundTag());
    }

    /**
     * The list under key; every element is read as the given tag type (10 for compounds).
     */
    public ListTag m_128437_(String key, int type) {
        return (ListTag) values.getOrDefault(key, new ListTag());
    }
}
