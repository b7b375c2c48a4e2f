/*
 * Waits for Structurize to finish loading structure packs, logs every pack name, and passes if at
 * least one name contains "Ixralia".
 */
package com.ixralia.echosistem.test;

import com.ixralia.echosistem.Echosistem;
import com.ldtteam.structurize.storage.StructurePacks;

import net.minecraft.gametest.framework.GameTest;
import net.minecraft.gametest.framework.GameTestHelper;
import net.neoforged.neoforge.gametest.GameTestHolder;
import net.neoforged.neoforge.gametest.PrefixGameTestTemplate;

/**
 * Los estilos de Ixralia se cargan como paquetes de Structurize.
 */
@GameTestHolder("ixralia_echosistem")
@PrefixGameTestTemplate(false)
public class PackTests {

  @GameTest(template = "empty", timeoutTicks = 600)
  public static void ourStylesAreStructurizePacks(GameTestHelper h) {
    // Blocks until pack loading finishes, so the list read below is complete.
    StructurePacks.waitUntilFinishedLoading();
    java.util.List<String> names = StructurePacks.getPackMetas().stream()
            .map(m -> m.getName()).toList();
    Echosistem.LOGGER.info("[echosistem] paquetes de planos: {}", names);

    // Uses a substring match, so any pack name containing "Ixralia" satisfies the check.
    h.assertTrue(names.stream().anyMatch(n -> n.contains("Ixralia")),
            "Hay paquetes de Ixralia: " + names);
    h.succeed();
  }
}
