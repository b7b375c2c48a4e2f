/*
 * Asserts that six required mod ids are loaded. assertTrue throws on failure, so a run reports
 * only the first missing id in list order.
 */
package com.ixralia.echosistem.test;

import net.minecraft.gametest.framework.GameTest;
import net.minecraft.gametest.framework.GameTestHelper;
import net.neoforged.fml.ModList;
import net.neoforged.neoforge.gametest.GameTestHolder;
import net.neoforged.neoforge.gametest.PrefixGameTestTemplate;

@GameTestHolder("ixralia_echosistem")
@PrefixGameTestTemplate(false)
public class LoadTests {

    /**
     * Los mods del pack están todos cargados; si falta alguno, dice cuál.
     */
    @GameTest(template = "empty")
    public static void allBaseModsAreLoaded(GameTestHelper h) {
        for (String id : new String[] { "ixralia", "silentgear", "productivemetalworks",
                "farmersdelight", "farm_and_charm", "minecolonies" }) {
            h.assertTrue(ModList.get().isLoaded(id), "Falta el mod " + id);
        }
        h.succeed();
    }
}
