/*
 * Helpers that route any Packet subclass through the shared channel to the server, to one chosen
 * player, or to every connected player.
 */
package com.elmenix.cobblemonlegendaryspawner.network;

import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.PacketDistributor;

public class PacketHandler {

    public static <MSG extends Packet> void sendToServer(MSG message) {
        NetworkManager.getChannel().send(PacketDistributor.SERVER.noArg(), message);
    }

    /**
     * The distributor's supplier simply returns the given player as the single target.
     */
    public static <MSG extends Packet> void sendToPlayer(MSG message, ServerPlayer player) {
        NetworkManager.getChannel().send(PacketDistributor.PLAYER.with(() -> player), message);
    }

    public static <MSG extends Packet> void sendToAllPlayers(MSG message) {
        NetworkManager.getChannel().send(PacketDistributor.ALL.noArg(), message);
    }

}
