// Plain stand-in for Forge's class of the same name, so the mod can build and run without the loader.
package net.minecraftforge.network;

import net.minecraft.client.Minecraft;

public class NetworkEvent {
    /**
     * What a handler is given about the message it receives.
     */
    public static class Context {
        /**
         * The receiving client, or null on the server.
         */
        private final Minecraft receiver;

        public Context(Minecraft receiver) {
            this.receiver = receiver;
        }

        public void enqueueWork(Runnable work) {
            Minecraft.runOn(receiver, work);
        }

        /**
         * Nothing here reads it: every message is handled once it is received.
         */
        public void setPacketHandled(boolean packetHandled) {
        }
    }
}
