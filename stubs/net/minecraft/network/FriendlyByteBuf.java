// Plain stand-in for Minecraft's class of the same name, so the mod can build and run without the game.
package net.minecraft.network;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.concurrent.Callable;

import net.minecraft.nbt.CompoundTag;

/**
 * Bytes on the wire: a buffer is either written by the sender or read by a receiver, so what a
 * receiver reads is a copy made from the bytes.
 */
public class FriendlyByteBuf {
    private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    private ObjectOutputStream out;
    private ObjectInputStream in;

    public FriendlyByteBuf() {
        out = io(() -> new ObjectOutputStream(bytes));
    }

    /**
     * Reads what another buffer wrote.
     */
    public FriendlyByteBuf(byte[] written) {
        in = io(() -> new ObjectInputStream(new ByteArrayInputStream(written)));
    }

    private static <T> T io(Callable<T> action) {
        try {
            return action.call();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public byte[] toByteArray() {
        return io(() -> {
            out.flush();
            return bytes.toByteArray();
        });
    }

    public void writeInt(int value) {
        io(() -> {
            out.writeInt(value);
            return null;
        });
    }

    public int readInt() {
        return io(in::readInt);
    }

    public void m_130079_(CompoundTag tag) {
        io(() -> {
            out.writeObject(tag);
            return null;
        });
    }

    public CompoundTag m_130260_() {
        return io(() -> (CompoundTag) in.readObject());
    }
}
