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
        public boolean packetHandled;

        public Context(Minecraft receiver) {
            this.receiver = receiver;
        }

        public void enqueueWork(Runnable work) {
            Minecraft.runOn(receiver, work);
        }

        public void setPacketHandled(boolean packetHandled) {
            this.packetHandled = packetHandled;
        }
    }
}
