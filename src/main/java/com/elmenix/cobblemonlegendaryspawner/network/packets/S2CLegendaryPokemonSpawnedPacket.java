/*
 * Tells the client that a species has spawned in a given biome. The server builds a Payload with
 * the species name, the biome id and an optional style. encode stores these in one CompoundTag,
 * and decode rebuilds the Payload from the same keys. handle queues client work that shows one
 * chat line: the styled, translated species name, a fixed label, then the translated biome name.
 * The style block uses the same layout and the same defaults as the one in
 * S2CCheckSpawnsLegendaryPacket.
 */
package com.elmenix.cobblemonlegendaryspawner.network.packets;

import com.elmenix.cobblemonlegendaryspawner.network.Packet;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.chat.TextColor;
import net.minecraftforge.network.NetworkEvent;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class S2CLegendaryPokemonSpawnedPacket extends Packet {
    /**
     * Set only by the constructor; it is private, so only code in this class, namely encode and
     * handle, reads it.
     */
    private Payload payload;

    public S2CLegendaryPokemonSpawnedPacket(Payload payload) {
        this.payload = payload;
    }

    @Override
    public void encode(FriendlyByteBuf buffer) {
        // name and biome are always written, because handle builds translation keys from both of
        // them.
        CompoundTag compound = new CompoundTag();
        compound.m_128359_("name", payload.name);
        compound.m_128359_("biome", payload.biome);
        // Style keys are written only for fields that are set, which lets decode keep unset flags
        // as null.
        if (payload.style != null) {
            Payload.Style style = payload.style;
            CompoundTag styleCompound = new CompoundTag();
            if (style.color != null) {
                styleCompound.m_128359_("color", style.color);
            }
            if (style.bold != null) {
                styleCompound.m_128379_("bold", style.bold);
            }
            if (style.italic != null) {
                styleCompound.m_128379_("italic", style.italic);
            }
            if (style.underline != null) {
                styleCompound.m_128379_("underline", style.underline);
            }
            if (style.strikethrough != null) {
                styleCompound.m_128379_("strikethrough", style.strikethrough);
            }
            if (style.obfuscated != null) {
                styleCompound.m_128379_("obfuscated", style.obfuscated);
            }
            compound.m_128365_("style", styleCompound);
        }
        buffer.m_130079_(compound);
    }

    public static S2CLegendaryPokemonSpawnedPacket decode(FriendlyByteBuf buffer) {
        CompoundTag compound = buffer.m_130260_();
        String name = compound.m_128461_("name");
        String biome = compound.m_128461_("biome");
        Payload.Style style = null;
        // Without a "style" key the name keeps the default look. A style with no color gets
        // "#FFFFFF", since handle parses color whenever a style exists.
        if (compound.m_128441_("style")) {
            CompoundTag styleCompound = compound.m_128469_("style");
            style = new Payload.Style(
                    styleCompound.m_128441_("color") ? styleCompound.m_128461_("color") : "#FFFFFF",
                    styleCompound.m_128441_("bold") ? styleCompound.m_128471_("bold") : null,
                    styleCompound.m_128441_("italic") ? styleCompound.m_128471_("italic") : null,
                    styleCompound.m_128441_("underline") ? styleCompound.m_128471_("underline") : null,
                    styleCompound.m_128441_("strikethrough") ? styleCompound.m_128471_("strikethrough") : null,
                    styleCompound.m_128441_("obfuscated") ? styleCompound.m_128471_("obfuscated") : null
            );
        }
        return new S2CLegendaryPokemonSpawnedPacket(new Payload(name, biome, style));
    }

    /**
     * Called on the network thread: the display work is queued for the client main thread, and the
     * packet is marked handled immediately.
     */
    public static void handle(S2CLegendaryPokemonSpawnedPacket packet, Supplier<NetworkEvent.Context> context) {
        context.get().enqueueWork(() -> {
            Payload payload = packet.payload;

            Minecraft minecraft = Minecraft.m_91087_();
            if (minecraft.f_91074_ != null) {
                // The species name becomes a translation key, so "example" gives
                // cobblemon.species.example.name.
                MutableComponent nameComponent = Component.m_237115_("cobblemon.species." + payload.name + ".name");
                if (payload.style != null) {
                    net.minecraft.network.chat.Style style = net.minecraft.network.chat.Style.f_131099_;
                    // Color is always set, while each flag is applied only when it is non-null, so
                    // an unset flag keeps the base style's value.
                    style = style.m_131148_(TextColor.m_131268_(payload.style.color));
                    if (payload.style.bold != null) style = style.m_131136_(payload.style.bold);
                    if (payload.style.italic != null) style = style.m_131155_(payload.style.italic);
                    if (payload.style.underline != null) style = style.m_131162_(payload.style.underline);
                    if (payload.style.strikethrough != null)
                        style = style.m_178522_(payload.style.strikethrough);
                    if (payload.style.obfuscated != null) style = style.m_178524_(payload.style.obfuscated);
                    nameComponent.m_6270_(style);
                }

                // The biome id becomes a translation key by replacing every colon with a dot, so
                // "minecraft:plains" gives biome.minecraft.plains. The label and the biome name
                // each get their own fixed colour.
                MutableComponent component = Component.m_237119_().m_7220_(nameComponent)
                        .m_7220_(Component.m_237113_(" \u0431\u044b\u043b \u0437\u0430\u0441\u043f\u0430\u0432\u043d\u0435\u043d \u0432 \u0431\u0438\u043e\u043c\u0435 ").m_6270_(net.minecraft.network.chat.Style.f_131099_.m_178520_(0xB0E0E6)))
                        .m_7220_(Component.m_237115_("biome." + payload.biome.replace(":", ".")).m_6270_(net.minecraft.network.chat.Style.f_131099_.m_178520_(0xB0FF59)));
                minecraft.f_91074_.m_213846_(component);
            }
        });

        context.get().setPacketHandled(true);
    }

    /**
     * biome is run through replace(":", ".") in handle, so it must be a namespaced id for the
     * resulting key to match a biome translation.
     */
    public static class Payload {
        public String name;
        public String biome;
        @Nullable
        public Style style;

        public Payload(String name, String biome, @Nullable Style style) {
            this.name = name;
            this.biome = biome;
            this.style = style;
        }

        /**
         * Same three-state flags as the other packet's style: null leaves the default in place,
         * and color must be non-null whenever a Style is built.
         */
        public static class Style {
            public String color;
            @Nullable
            public Boolean bold;
            @Nullable
            public Boolean italic;
            @Nullable
            public Boolean underline;
            @Nullable
            public Boolean strikethrough;
            @Nullable
            public Boolean obfuscated;

            public Style(@NotNull String color, @Nullable Boolean bold, @Nullable Boolean italic, @Nullable Boolean underline, @Nullable Boolean strikethrough, @Nullable Boolean obfuscated) {
                this.color = color;
                this.bold = bold;
                this.italic = italic;
                this.underline = underline;
                this.strikethrough = strikethrough;
                this.obfuscated = obfuscated;
            }
        }
    }
}
