/*
 * Entry point the loader constructs; its constructor runs NetworkManager.init to set up
 * networking.
 */
package com.elmenix.cobblemonlegendaryspawner;

import com.elmenix.cobblemonlegendaryspawner.network.NetworkManager;

import net.minecraftforge.fml.common.Mod;

@Mod("cobblemonlegendaryspawner")
public class CobblemonLegendarySpawner {
    public CobblemonLegendarySpawner() {
        NetworkManager.init();
    }
}
