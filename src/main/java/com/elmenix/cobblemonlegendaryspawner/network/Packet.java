/*
 * Base type for the mod's messages: each subclass writes its own data into a FriendlyByteBuf.
 */
package com.elmenix.cobblemonlegendaryspawner.network;

import net.minecraft.network.FriendlyByteBuf;

public abstract class Packet {
    public abstract void encode(FriendlyByteBuf buffer);
}
