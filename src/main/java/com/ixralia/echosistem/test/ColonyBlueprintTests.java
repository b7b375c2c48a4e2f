/*
 * Game tests for the MineColonies blueprints produced by BlueprintExporter. Both tests build at a
 * common spot 120 blocks above the test origin, prepared by spot(), which loads nearby chunks
 * first. The first test builds four building types, writes each one to a temp file, reads it back
 * with Structurize's NBT reader, and checks that the hut block is in the palette and that an
 * anchor offset is set. The second test exports every tribe, building and level to a folder, but
 * only when ECHO_EXPORT_DIR is set.
 */
package com.ixralia.echosistem.test;

import com.ixralia.colony.BuildingType;
import com.ixralia.echosistem.Echosistem;
import com.ixralia.echosistem.colonies.BlueprintExporter;
import com.ixralia.echosistem.colonies.HutMapping;
import com.ixralia.world.TribePalette;
import com.ldtteam.structurize.blueprints.v1.BlueprintUtil;

import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.gametest.framework.GameTest;
import net.minecraft.gametest.framework.GameTestHelper;
import net.minecraft.nbt.NbtAccounter;
import net.minecraft.nbt.NbtIo;
import net.neoforged.neoforge.gametest.GameTestHolder;
import net.neoforged.neoforge.gametest.PrefixGameTestTemplate;

/**
 * Los planos exportados para MineColonies: se construyen, se escriben y se
 * vuelven a leer.
 */
@GameTestHolder("ixralia_echosistem")
@PrefixGameTestTemplate(false)
public class ColonyBlueprintTests {

  /**
   * Punto de construcción 120 bloques por encima del test, con los chunks de
   * alrededor cargados.
   */
  private static BlockPos spot(GameTestHelper h) {
    // For example, a test origin at y 64 gives a build spot at y 184.
    var at = h.absolutePos(new BlockPos(0, 0, 0)).offset(0, 120, 0);
    h.getLevel().getChunk(at);
    // Chunks en 48 bloques a la redonda.
    for (int dx = -48; dx <= 48; dx += 16) {
      // dx and dz each take seven values from -48 to 48 in steps of 16, so 49 chunk lookups around
      // the spot run before building.
      for (int dz = -48; dz <= 48; dz += 16) h.getLevel().getChunk(at.offset(dx, 0, dz));
    }
    return at;
  }

  @GameTest(template = "empty", timeoutTicks = 1200)
  public static void exportedBlueprintsReadBackWithTheirHut(GameTestHelper h) throws Exception {
    var at = spot(h);
    // Each type is built at level 2 in the "human" style, and every build reuses the same spot.
    for (BuildingType t : new BuildingType[] { BuildingType.TOWN_HALL, BuildingType.FARM,
            BuildingType.SMITHY, BuildingType.WATCHTOWER }) {
      var hut = HutMapping.ALL.get(t);
      // A size of at least 6x4x6 is required.
      var bp = BlueprintExporter.build(h.getLevel(), at, t, 2, "human", hut);
      // Un plano sin bloques construiría aire.
      h.assertTrue(bp.getSizeX() > 5 && bp.getSizeY() > 3 && bp.getSizeZ() > 5,
              t + ": tamaño del plano " + bp.getSizeX() + "x" + bp.getSizeY() + "x" + bp.getSizeZ());

      // Se vuelve a leer del disco con el lector de Structurize.
      Path tmp = Files.createTempFile("echo", ".blueprint");
      BlueprintExporter.write(bp, tmp);
      try (InputStream in = Files.newInputStream(tmp)) {
        // The file is read as compressed NBT with an unlimited heap accounter, so a large
        // blueprint does not hit a size limit during the read.
        var tag = NbtIo.readCompressed(in, NbtAccounter.unlimitedHeap());
        var back = BlueprintUtil.readBlueprintFromNBT(tag, h.getLevel().registryAccess());

        boolean found = false;
        for (net.minecraft.world.level.block.state.BlockState state : back.getPalette()) {
          // Compares the full registry key, for example namespace:path, against hut.block(), so
          // hut.block() must use the same full form.
          if (BuiltInRegistries.BLOCK.getKey(state.getBlock()).toString().equals(hut.block()))
            found = true;
        }
        h.assertTrue(found, t + ": el plano lleva el cartel " + hut.block());
        h.assertTrue(back.getPrimaryBlockOffset() != null, t + ": tiene punto de anclaje");
      }
      Files.deleteIfExists(tmp);
    }
    h.succeed();
  }

  /**
   * Modo exportador: con ECHO_EXPORT_DIR escribe en esa carpeta los planos de
   * todos los estilos y niveles; sin ella no hace nada.
   */
  @GameTest(template = "empty", timeoutTicks = 36000)
  public static void exportEveryStyle(GameTestHelper h) throws Exception {
    // When the variable is unset, the test passes immediately without building anything.
    var dir = System.getenv("ECHO_EXPORT_DIR");
    if (dir == null) {
      h.succeed();
      return;
    }
    var at = spot(h);
    int n = 0;
    for (String race : TribePalette.tribes()) {
      for (var e : HutMapping.ALL.entrySet()) {
        // Levels run from 1 up to maxLevel inclusive. For file() "hall" at level 3 the output is
        // dir/race/folder/hall3.blueprint, and n ends as the number of tribes times the sum of
        // maxLevel over all mapped types.
        for (int level = 1; level <= e.getKey().maxLevel; level++) {
          var bp = BlueprintExporter.build(h.getLevel(), at, e.getKey(), level, race, e.getValue());
          BlueprintExporter.write(bp, java.nio.file.Path.of(dir, race, e.getValue().folder(),
                  e.getValue().file() + level + ".blueprint"));
          n++;
        }
      }
    }
    Echosistem.LOGGER.info("[echosistem] planos exportados: {}", n);
    h.succeed();
  }
}
