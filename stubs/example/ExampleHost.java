// Plain stand-in for the game and its loader: plays Forge, the server and one player's client so the mod can run.
package example;

import com.elmenix.cobblemonlegendaryspawner.CobblemonLegendarySpawner;
import com.elmenix.cobblemonlegendaryspawner.network.PacketHandler;
import com.elmenix.cobblemonlegendaryspawner.network.packets.S2CCheckSpawnsLegendaryPacket;
import com.elmenix.cobblemonlegendaryspawner.network.packets.S2CLegendaryPokemonSpawnedPacket;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import net.minecraft.server.level.ServerPlayer;

/**
 * Reads lines "check JSON" (a spawn-check report to the player) and "spawned JSON" (a spawned
 * notice to every player), the JSON being the packet's Payload; the client's chat is printed.
 */
public class ExampleHost {
    public static void main(String[] args) throws IOException {
        new CobblemonLegendarySpawner();
        ServerPlayer player = ServerPlayer.connect();
        Gson gson = new Gson();
        BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = input.readLine()) != null; ) {
            String[] parts = line.split(" ", 2);
            try {
                switch (parts[0]) {
                    case "check" -> PacketHandler.sendToPlayer(new S2CCheckSpawnsLegendaryPacket(
                            gson.fromJson(parts[1], S2CCheckSpawnsLegendaryPacket.Payload.class)), player);
                    case "spawned" -> PacketHandler.sendToAllPlayers(new S2CLegendaryPokemonSpawnedPacket(
                            gson.fromJson(parts[1], S2CLegendaryPokemonSpawnedPacket.Payload.class)));
                    default -> System.out.println("unknown command: " + parts[0]);
                }
            } catch (RuntimeException e) {
                System.out.println("error: " + e);
            }
        }
    }
}
