/*
 * Creates the mod's single Forge SimpleChannel and registers both server-to-client message types
 * on it, each with its encode, decode and handle functions. PacketHandler sends through the
 * channel that getChannel returns. init has to run before any of these messages is sent, because
 * the channel can only carry types registered on it.
 */
package com.elmenix.cobblemonlegendaryspawner.network;

import com.elmenix.cobblemonlegendaryspawner.network.packets.S2CCheckSpawnsLegendaryPacket;
import com.elmenix.cobblemonlegendaryspawner.network.packets.S2CLegendaryPokemonSpawnedPacket;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public class NetworkManager {
    /**
     * Both sides report this string, and the two equals checks reject a peer whose channel version
     * differs, so raising it cuts off mismatched clients.
     */
    private static final String PROTOCOL_VERSION = "1";
    private static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            new ResourceLocation("cobblemonlegendaryspawner", "main"),
            () -> PROTOCOL_VERSION,
            PROTOCOL_VERSION::equals,
            PROTOCOL_VERSION::equals
    );

    public static void init() {
        // Ids follow registration order, so both sides must register the same types in the same
        // order for an id to resolve to the same class.
        int id = 0; // порядковый номер пакета
        CHANNEL.registerMessage(
                id++,
                S2CCheckSpawnsLegendaryPacket.class,
                S2CCheckSpawnsLegendaryPacket::encode,
                S2CCheckSpawnsLegendaryPacket::decode,
                S2CCheckSpawnsLegendaryPacket::handle
        );
        CHANNEL.registerMessage(
                id++,
                S2CLegendaryPokemonSpawnedPacket.class,
                S2CLegendaryPokemonSpawnedPacket::encode,
                S2CLegendaryPokemonSpawnedPacket::decode,
                S2CLegendaryPokemonSpawnedPacket::handle
        );
    }

    public static SimpleChannel getChannel() {
        return CHANNEL;
    }
}
