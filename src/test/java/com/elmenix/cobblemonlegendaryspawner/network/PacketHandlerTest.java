/*
 * Runs PacketHandler's three routes end to end through the stub Forge channel: sendToPlayer,
 * sendToAllPlayers and sendToServer. startMod constructs the mod once so NetworkManager has a
 * channel, then adds a counting server-bound message to it. Before each test, disconnectAll
 * empties the static player list, and each test then reads the chat of the players it connects.
 * The stub channel handles messages inside the send call, so assertions can follow the send
 * directly.
 */
package com.elmenix.cobblemonlegendaryspawner.network;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.elmenix.cobblemonlegendaryspawner.CobblemonLegendarySpawner;
import com.elmenix.cobblemonlegendaryspawner.network.packets.S2CCheckSpawnsLegendaryPacket;
import com.elmenix.cobblemonlegendaryspawner.network.packets.S2CCheckSpawnsLegendaryPacket.Payload;
import com.elmenix.cobblemonlegendaryspawner.network.packets.S2CCheckSpawnsLegendaryPacket.Payload.Candidate;
import com.elmenix.cobblemonlegendaryspawner.network.packets.S2CLegendaryPokemonSpawnedPacket;
import com.elmenix.cobblemonlegendaryspawner.utils.Utils;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.chat.Style;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.fml.common.Mod;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class PacketHandlerTest {
    /**
     * Message with no fields: it encodes nothing and the decoder registered below builds a fresh
     * one, so only its arrival matters.
     */
    static class ServerBound extends Packet {
        @Override
        public void encode(FriendlyByteBuf buffer) {
        }
    }

    /**
     * Static and never reset, so a test reads it before sending and checks the difference, not an
     * absolute count.
     */
    static final AtomicInteger serverReceived = new AtomicInteger();

    @BeforeAll
    static void startMod() {
        new CobblemonLegendarySpawner();
        // The stub channel keeps one message per id, and a later registration under an id replaces
        // the earlier one, so id 2 must not be one that NetworkManager.init registers.
        NetworkManager.getChannel().registerMessage(2, ServerBound.class, ServerBound::encode, buffer -> new ServerBound(),
                (message, context) -> serverReceived.incrementAndGet());
    }

    @BeforeEach
    void disconnectAll() {
        // connected is static and PacketDistributor.ALL sends to everyone in it, so clearing it
        // keeps players from earlier tests out of the broadcast.
        ServerPlayer.connected.clear();
    }

    /**
     * The component in message whose own text is the given literal or key.
     */
    static MutableComponent find(Component message, String text) {
        MutableComponent component = (MutableComponent) message;
        // Depth-first, with own text checked before siblings; the first match wins and null means
        // absent. The cast holds because every Component factory here builds a MutableComponent.
        if (component.text.equals(text)) return component;
        for (Component sibling : component.siblings) {
            MutableComponent found = find(sibling, text);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    void modIdMatchesManifest() throws IOException {
        try (InputStream manifest = getClass().getResourceAsStream("/META-INF/mods.toml")) {
            String modId = CobblemonLegendarySpawner.class.getAnnotation(Mod.class).value();
            assertTrue(new String(manifest.readAllBytes(), StandardCharsets.UTF_8).contains("modId=\"" + modId + "\""));
        }
    }

    @Test
    void spawnCheckReportReachesOnlyTheAddressedPlayer() {
        ServerPlayer player = ServerPlayer.connect();
        ServerPlayer other = ServerPlayer.connect();
        PacketHandler.sendToPlayer(new S2CCheckSpawnsLegendaryPacket(new Payload(1250, 35, List.of(
                new Candidate("plain", 12.345f, null),
                new Candidate("styled", 50f, new Candidate.Style("#FF0000", true, null, null, null, null)),
                new Candidate("uncolored", 20f, new Candidate.Style(null, null, true, null, null, null))))), player);

        assertEquals(List.of(), other.client.f_91074_.chat);
        assertEquals(1, player.client.f_91074_.chat.size());
        Component message = player.client.f_91074_.chat.get(0);
        String text = message.getString();
        assertTrue(text.contains(Utils.parseTicksToTime(1250)));
        assertTrue(text.contains(" 35%"));
        int styled = text.indexOf("cobblemon.species.styled.name");
        int uncolored = text.indexOf("cobblemon.species.uncolored.name");
        int plain = text.indexOf("cobblemon.species.plain.name");
        // Candidates are ordered by chance, highest first: styled 50, then uncolored 20, then
        // plain 12.345, even though plain was given first. An index above 0 means something
        // precedes the first species.
        assertTrue(0 < styled && styled < uncolored && uncolored < plain);
        // One decimal place: 12.345 shows as 12.3 and 50 as 50.0.
        assertTrue(text.contains("50.0%") && text.contains("12.3%"));

        Style style = find(message, "cobblemon.species.styled.name").style;
        assertEquals(0xFF0000, style.color.rgb);
        assertEquals(true, style.bold);
        assertNull(style.italic);
        style = find(message, "cobblemon.species.uncolored.name").style;
        // A style with no color still gets white, 0xFFFFFF, and its italic flag is kept.
        assertEquals(0xFFFFFF, style.color.rgb);
        assertEquals(true, style.italic);
        // Style has no equals, so this checks identity: a candidate without a style must keep the
        // shared default instance, not a copy with every field null.
        assertEquals(Style.f_131099_, find(message, "cobblemon.species.plain.name").style);
    }

    @Test
    void spawnedNoticeReachesEveryPlayer() {
        List<ServerPlayer> players = List.of(ServerPlayer.connect(), ServerPlayer.connect());
        PacketHandler.sendToAllPlayers(new S2CLegendaryPokemonSpawnedPacket(new S2CLegendaryPokemonSpawnedPacket.Payload(
                "mew", "minecraft:plains", new S2CLegendaryPokemonSpawnedPacket.Payload.Style("#00FF00", null, null, true, null, null))));

        for (ServerPlayer player : players) {
            assertEquals(1, player.client.f_91074_.chat.size());
            Component message = player.client.f_91074_.chat.get(0);
            // The biome id minecraft:plains appears as its translation key biome.minecraft.plains,
            // because keys stand as themselves here.
            assertTrue(message.getString().contains("biome.minecraft.plains"));
            Style style = find(message, "cobblemon.species.mew.name").style;
            assertEquals(0x00FF00, style.color.rgb);
            assertEquals(true, style.underlined);
        }
    }

    @Test
    void messageReachesTheServerOnce() {
        int before = serverReceived.get();
        // The stub channel delivers synchronously, so the count must have risen by exactly one
        // when this call returns.
        PacketHandler.sendToServer(new ServerBound());
        assertEquals(before + 1, serverReceived.get());
    }

    @Test
    void clientWithoutLocalPlayerDropsTheNotice() {
        ServerPlayer player = ServerPlayer.connect();
        // There is no assertion: the test passes if delivering to a client without a local player
        // throws nothing.
        player.client.f_91074_ = null;
        PacketHandler.sendToPlayer(new S2CLegendaryPokemonSpawnedPacket(
                new S2CLegendaryPokemonSpawnedPacket.Payload("mew", "minecraft:plains", null)), player);
    }

    @Test
    void negativeDelayIsRefusedAndShowsNothing() {
        ServerPlayer player = ServerPlayer.connect();
        assertThrows(IllegalArgumentException.class, () -> PacketHandler.sendToPlayer(
                new S2CCheckSpawnsLegendaryPacket(new Payload(-1, 35, List.of())), player));
        assertEquals(List.of(), player.client.f_91074_.chat);
    }
}
