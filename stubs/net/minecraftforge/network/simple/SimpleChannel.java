// Plain stand-in for Forge's class of the same name, so the mod can build and run without the loader.
package net.minecraftforge.network.simple;

import java.util.HashMap;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

/**
 * Sends registered messages as bytes: each receiver decodes its own copy by the id written first.
 */
public class SimpleChannel {
    private record Message<MSG>(int id, BiConsumer<MSG, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, MSG> decoder,
                                BiConsumer<MSG, Supplier<NetworkEvent.Context>> handler) {
        void receive(FriendlyByteBuf buffer, NetworkEvent.Context context) {
            handler.accept(decoder.apply(buffer), () -> context);
        }
    }

    private final HashMap<Class<?>, Message<?>> byClass = new HashMap<>();
    private final HashMap<Integer, Message<?>> byId = new HashMap<>();

    public <MSG> void registerMessage(int id, Class<MSG> type, BiConsumer<MSG, FriendlyByteBuf> encoder,
                                      Function<FriendlyByteBuf, MSG> decoder, BiConsumer<MSG, Supplier<NetworkEvent.Context>> handler) {
        Message<MSG> message = new Message<>(id, encoder, decoder, handler);
        byClass.put(type, message);
        byId.put(id, message);
    }

    @SuppressWarnings("unchecked")
    public <MSG> void send(PacketDistributor.PacketTarget target, MSG message) {
        Message<MSG> registered = (Message<MSG>) byClass.get(message.getClass());
        if (registered == null) {
            throw new IllegalArgumentException("Message class not registered: " + message.getClass().getName());
        }
        FriendlyByteBuf buffer = new FriendlyByteBuf();
        buffer.writeInt(registered.id);
        registered.encoder.accept(message, buffer);
        byte[] bytes = buffer.toByteArray();
        // Forge sends the bytes over the connection and handles them later on the receiving side;
        // this stub decodes them and runs each receiver's handler at once, inside send, on the
        // caller's thread.
        for (Minecraft receiver : target.receivers()) {
            FriendlyByteBuf received = new FriendlyByteBuf(bytes);
            byId.get(received.readInt()).receive(received, new NetworkEvent.Context(receiver));
        }
    }
}
