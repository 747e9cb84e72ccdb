// Plain stand-in for Forge's class of the same name, so the mod can build and run without the loader.
package net.minecraftforge.network;

import java.util.Collections;
import java.util.List;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.server.level.ServerPlayer;

/**
 * Says who receives a message: clients, or the server, which stands as a null client.
 */
public class PacketDistributor<T> {
    public static final PacketDistributor<ServerPlayer> PLAYER = new PacketDistributor<>(player -> List.of(player.get().client));
    public static final PacketDistributor<Void> ALL = new PacketDistributor<>(none -> ServerPlayer.connected.stream().map(player -> player.client).toList());
    public static final PacketDistributor<Void> SERVER = new PacketDistributor<>(none -> Collections.singletonList(null));

    private final Function<Supplier<T>, List<Minecraft>> receivers;

    private PacketDistributor(Function<Supplier<T>, List<Minecraft>> receivers) {
        this.receivers = receivers;
    }

    public PacketTarget with(Supplier<T> input) {
        return new PacketTarget(receivers.apply(input));
    }

    public PacketTarget noArg() {
        return with(() -> null);
    }

    public record PacketTarget(List<Minecraft> receivers) {
    }
}
