/*
 * Carries a spawn-timer report from server to client: a delay, an integer spawn chance, and a list
 * of candidate species, each with a float chance and optional name styling. encode packs all of
 * this into one CompoundTag written to the buffer. decode reads the same keys back into a new
 * Payload. handle queues client work that builds one multi-line chat message from the payload. Key
 * names and the nested "style" layout must stay identical in encode and decode.
 */
package com.elmenix.cobblemonlegendaryspawner.network.packets;

import com.elmenix.cobblemonlegendaryspawner.network.Packet;
import com.elmenix.cobblemonlegendaryspawner.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.chat.TextColor;
import net.minecraftforge.network.NetworkEvent;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class S2CCheckSpawnsLegendaryPacket extends Packet {
    /**
     * Filled by the constructor on the sending side or by decode on the receiving side; handle
     * only reads it.
     */
    public Payload payload;

    public S2CCheckSpawnsLegendaryPacket(Payload payload) {
        this.payload = payload;
    }

    @Override
    public void encode(FriendlyByteBuf buffer) {
        // All values go into one compound looked up by key, so decode does not depend on the order
        // in which they are written.
        CompoundTag compound = new CompoundTag();
        compound.m_128405_("delay", payload.delay);
        compound.m_128405_("spawnChance", payload.spawnChance);
        ListTag candidatesListCompound = new ListTag();
        // Each candidate becomes its own compound in the list; an empty candidate list still
        // writes an empty "candidates" entry.
        payload.candidates.forEach((Payload.Candidate candidate) -> {
            CompoundTag candidateCompound = new CompoundTag();
            candidateCompound.m_128359_("name", candidate.name);
            candidateCompound.m_128350_("spawnChance", candidate.spawnChance);
            // Only style fields that are set are written, so decode can tell an unset flag (key
            // absent, read back as null) from an explicit false.
            if (candidate.style != null) {
                Payload.Candidate.Style style = candidate.style;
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
                candidateCompound.m_128365_("style", styleCompound);
            }
            candidatesListCompound.add(candidateCompound);
        });
        compound.m_128365_("candidates", candidatesListCompound);
        buffer.m_130079_(compound);
    }

    /**
     * Mirrors encode key for key and rebuilds the candidates in the order they were stored in the
     * list.
     */
    public static S2CCheckSpawnsLegendaryPacket decode(FriendlyByteBuf buffer) {
        CompoundTag compound = buffer.m_130260_();
        int delay = compound.m_128451_("delay");
        int spawnChance = compound.m_128451_("spawnChance");
        // The second argument is the element tag type expected in the list; it has to agree with
        // the CompoundTag entries that encode adds.
        ListTag candidatesListCompound = compound.m_128437_("candidates", 10);
        List<Payload.Candidate> candidates = new ArrayList<>();
        for (int i = 0; i < candidatesListCompound.size(); i++) {
            CompoundTag candidateCompound = candidatesListCompound.m_128728_(i);
            Payload.Candidate.Style style = null;
            // A candidate without a "style" key keeps a null style, so handle leaves its name
            // unstyled. Inside a style, a missing color becomes "#FFFFFF" because handle parses
            // color whenever a style exists, while a missing flag stays null and is not applied.
            if (candidateCompound.m_128441_("style")) {
                CompoundTag styleCompound = candidateCompound.m_128469_("style");
                style = new Payload.Candidate.Style(
                        styleCompound.m_128441_("color") ? styleCompound.m_128461_("color") : "#FFFFFF",
                        styleCompound.m_128441_("bold") ? styleCompound.m_128471_("bold") : null,
                        styleCompound.m_128441_("italic") ? styleCompound.m_128471_("italic") : null,
                        styleCompound.m_128441_("underline") ? styleCompound.m_128471_("underline") : null,
                        styleCompound.m_128441_("strikethrough") ? styleCompound.m_128471_("strikethrough") : null,
                        styleCompound.m_128441_("obfuscated") ? styleCompound.m_128471_("obfuscated") : null
                );
            }
            Payload.Candidate candidate = new Payload.Candidate(
                    candidateCompound.m_128461_("name"),
                    candidateCompound.m_128457_("spawnChance"),
                    style
            );
            candidates.add(candidate);
        }
        return new S2CCheckSpawnsLegendaryPacket(new Payload(delay, spawnChance, candidates));
    }

    /**
     * Runs on the network thread. The display work is queued because it touches Minecraft client
     * state, and the packet is marked handled straight away, before that work runs.
     */
    public static void handle(S2CCheckSpawnsLegendaryPacket packet, Supplier<NetworkEvent.Context> context) {
        context.get().enqueueWork(() -> {
            Payload payload = packet.payload;

            Minecraft minecraft = Minecraft.m_91087_();
            // When f_91074_ is null nothing is shown; the finished message is passed to this same
            // field at the end.
            if (minecraft.f_91074_ != null) {
                // payload.delay is turned into text by Utils.parseTicksToTime. The trailing
                // newline ends this line inside the combined message, and each part of the line
                // has its own fixed colour.
                MutableComponent delayComponent = Component.m_237119_().m_7220_(Component.m_237113_("\u041e\u0441\u0442\u0430\u0432\u0448\u0435\u0439\u0441\u044f \u0432\u0440\u0435\u043c\u044f").m_6270_(net.minecraft.network.chat.Style.f_131099_.m_178520_(0xA52A2A).m_131136_(true)))
                        .m_7220_(Component.m_237113_(": ").m_6270_(net.minecraft.network.chat.Style.f_131099_.m_178520_(0xFF8C00)))
                        .m_7220_(Component.m_237113_(Utils.parseTicksToTime(payload.delay) + "\n").m_6270_(net.minecraft.network.chat.Style.f_131099_.m_178520_(0xFF4500).m_131162_(true)));

                // The overall chance is printed as the integer with a percent sign, so 25 is shown
                // as " 25%".
                MutableComponent spawnChanceComponent = Component.m_237119_().m_7220_(Component.m_237113_("\u0428\u0430\u043d\u0441 \u0441\u043f\u0430\u0432\u043d\u0430").m_6270_(net.minecraft.network.chat.Style.f_131099_.m_178520_(0xA52A2A)))
                        .m_7220_(Component.m_237113_(":").m_6270_(net.minecraft.network.chat.Style.f_131099_.m_178520_(0xFF8C00)))
                        .m_7220_(Component.m_237113_(" " + payload.spawnChance + "%").m_6270_(net.minecraft.network.chat.Style.f_131099_.m_178520_(0xFF4500).m_131136_(true)));

                // Sorting a copy leaves the payload's list untouched. The comparator takes its
                // arguments in reverse, so the highest chance comes first: 1.5, 10.0 and 3.0 are
                // listed as 10.0, 3.0, 1.5.
                ArrayList<Payload.Candidate> candidates = new ArrayList<>(payload.candidates);
                candidates.sort((c1, c2) -> Float.compare(c2.spawnChance, c1.spawnChance));
                Stream<MutableComponent> candidatesComponents = candidates.stream()
                        .map((Payload.Candidate candidate) -> {
                            MutableComponent candidateComponent = Component.m_237119_();
                            // The species name becomes a translation key, so the client shows the
                            // localized name; a name of "example" gives
                            // cobblemon.species.example.name.
                            MutableComponent nameComponent = Component.m_237115_("cobblemon.species." + candidate.name + ".name");
                            if (candidate.style != null) {
                                net.minecraft.network.chat.Style style = net.minecraft.network.chat.Style.f_131099_;
                                // Color is always applied, which is why decode substitutes a
                                // default for it. Each flag is applied only when it is non-null,
                                // so an unset flag keeps the value of the empty base style.
                                style = style.m_131148_(TextColor.m_131268_(candidate.style.color));
                                if (candidate.style.bold != null) style = style.m_131136_(candidate.style.bold);
                                if (candidate.style.italic != null) style = style.m_131155_(candidate.style.italic);
                                if (candidate.style.underline != null)
                                    style = style.m_131162_(candidate.style.underline);
                                if (candidate.style.strikethrough != null)
                                    style = style.m_178522_(candidate.style.strikethrough);
                                if (candidate.style.obfuscated != null)
                                    style = style.m_178524_(candidate.style.obfuscated);
                                nameComponent.m_6270_(style);
                            }
                            candidateComponent.m_7220_(nameComponent);
                            // The section-sign code before the number is a formatting code that
                            // colours the percentage. The chance is rounded to one decimal with
                            // the default locale's separator, so 12.75 is shown as "12.8%".
                            candidateComponent.m_7220_(Component.m_237113_(" \u00a72" + String.format("%.1f", candidate.spawnChance) + "%"));
                            return candidateComponent;
                        });
                // Assembly order is the delay line, the chance line, a blank line, then one line
                // per candidate in sorted order. The candidate stream is lazy, so those components
                // are only built during the forEach below.
                MutableComponent component = Component.m_237119_();
                component.m_7220_(delayComponent);
                component.m_7220_(spawnChanceComponent);
                component.m_7220_(Component.m_237113_("\n\n"));
                candidatesComponents.forEach((MutableComponent candidateComponent) -> component.m_7220_(candidateComponent).m_7220_(Component.m_237113_("\n")));
                minecraft.f_91074_.m_213846_(component);
            }
        });

        context.get().setPacketHandled(true);
    }

    /**
     * Mutable holder shared by the sending and receiving code; delay and spawnChance are ints,
     * while each candidate's chance is a float.
     */
    public static class Payload {
        public int delay;
        public int spawnChance;
        public List<Candidate> candidates;

        public Payload(int delay, int spawnChance, List<Candidate> candidates) {
            this.delay = delay;
            this.spawnChance = spawnChance;
            this.candidates = candidates;
        }

        /**
         * spawnChance is shown to one decimal place; style may be null, in which case the name
         * keeps the default look.
         */
        public static class Candidate {
            public String name;
            public float spawnChance;
            @Nullable public Style style;

            public Candidate(String name, float spawnChance, @Nullable Style style) {
                this.name = name;
                this.spawnChance = spawnChance;
                this.style = style;
            }

            /**
             * color must be non-null whenever a Style exists. Each boolean is three-state: null
             * leaves the default untouched, and true or false sets the flag explicitly.
             */
            public static class Style {
                public String color;
                @Nullable public Boolean bold;
                @Nullable public Boolean italic;
                @Nullable public Boolean underline;
                @Nullable public Boolean strikethrough;
                @Nullable public Boolean obfuscated;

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
}
