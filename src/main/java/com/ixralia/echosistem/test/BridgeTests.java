/*
 * Game tests that check the bridge to the pack's other mods and the replacement of base content.
 * Starter items must be granted only once, every tribe needs a non-human pack and faces, and the
 * base smithing recipes, stations and quests must be gone while unrelated content stays.
 * Echosistem quests must reference only existing items and quests, and every village prop must be
 * a registered block. Each test fails at its first failed assertion, and the message names the
 * offending id.
 */
package com.ixralia.echosistem.test;

import com.ixralia.content.Content;
import com.ixralia.echosistem.colonies.ColonyBridge;
import com.ixralia.echosistem.villages.NpcShops;
import com.ixralia.echosistem.villages.VillageProps;
import com.ixralia.quest.Quest;
import com.ixralia.quest.QuestChapters;
import com.ixralia.quest.Quests;
import com.ixralia.world.TribePalette;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.gametest.framework.GameTest;
import net.minecraft.gametest.framework.GameTestHelper;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.GameType;
import net.neoforged.neoforge.gametest.GameTestHolder;
import net.neoforged.neoforge.gametest.PrefixGameTestTemplate;

/**
 * El puente con los mods del pack y la sustitución del contenido del base.
 */
@GameTestHolder("ixralia_echosistem")
@PrefixGameTestTemplate(false)
public class BridgeTests {

  /**
   * The second call must add nothing. Counts are summed over all main inventory stacks, so a stack
   * of two town halls also gives n == 2 and fails.
   */
  @GameTest(template = "empty", timeoutTicks = 600)
  public static void starterItemsAreGivenOnce(GameTestHelper h) {
    var p = h.makeMockPlayer(GameType.SURVIVAL);
    ColonyBridge.giveStarterItems(p);
    ColonyBridge.giveStarterItems(p);

    // An unregistered id resolves to air. Empty stacks count 0, so in that case the test fails
    // with 0/0 instead of throwing.
    Item hall = BuiltInRegistries.ITEM.get(ResourceLocation.parse("minecolonies:blockhuttownhall"));
    Item camp = BuiltInRegistries.ITEM.get(ResourceLocation.parse("minecolonies:supplycampdeployer"));
    int n = 0;
    int c = 0;
    for (var s : p.getInventory().items) {
      if (s.is(hall)) n += s.getCount();
      if (s.is(camp)) c += s.getCount();
    }
    h.assertTrue(n == 1 && c == 1, "Un ayuntamiento y un campamento: " + n + "/" + c);
    h.succeed();
  }

  @GameTest(template = "empty", timeoutTicks = 600)
  public static void everyRaceHasAPackAndFaces(GameTestHelper h) {
    // Every tribe must map to a pack whose name starts with "Ixralia: ". Only "human" may get the
    // humans pack, which catches races that fall back to it.
    for (String race : TribePalette.tribes()) {
      String pack = ColonyBridge.packFor(race);
      h.assertTrue(pack.startsWith("Ixralia: "), race + ": paquete " + pack);
      h.assertTrue(!pack.equals("Ixralia: Humans") || race.equals("human"),
              race + ": cae en el paquete de humanos");

      h.assertTrue(!ColonyBridge.textureFor(race).isEmpty(), race + ": caras");
    }
    h.succeed();
  }

  @GameTest(template = "empty", timeoutTicks = 600)
  public static void baseSmithingRecipesAreReplaced(GameTestHelper h) {
    // Las recetas de herrería del mod base están desactivadas.
    var rm = h.getLevel().getServer().getRecipeManager();
    // Each of these base recipe ids must be absent from the recipe manager.
    for (String id : new String[] { "alloy_furnace", "smeltery", "bronze_alloy",
            "steel_alloy", "forge_anvil" }) {
      h.assertTrue(rm.byKey(ResourceLocation.parse("ixralia:" + id)).isEmpty(),
              id + " del mod base debería estar desactivada");
    }
    // Lo que no es herrería sigue.
    h.assertTrue(rm.byKey(ResourceLocation.parse("ixralia:adamantite_block")).isPresent(),
            "Lo que no es herrería sigue activo");
    h.succeed();
  }

  @GameTest(template = "empty", timeoutTicks = 600)
  public static void npcShopsSellRealItems(GameTestHelper h) {
    // missing() must return an empty collection; when it does not, the message prints every
    // unresolved entry.
    h.assertTrue(NpcShops.missing().isEmpty(), "Faltan: " + NpcShops.missing());

    // Las estaciones, herramientas y recetas de cocina del base están desactivadas.
    h.assertTrue(Content.disabledItem("cooking_pot") && Content.disabledItem("smith_hammer"),
            "Estaciones y herramientas del base desactivadas");
    // reed_rod is the control case: fishing items must stay enabled while the cooking and smithing
    // items are disabled.
    h.assertTrue(!Content.disabledItem("reed_rod"), "La pesca sigue");
    h.assertTrue(Content.recipes("cooking_pot").isEmpty(), "Sin recetas de cocina del base");
    h.succeed();
  }

  @GameTest(template = "empty", timeoutTicks = 600)
  public static void questsOfReplacedContentAreGone(GameTestHelper h) {
    // La misión de la forja del base ya no está.
    h.assertTrue(Quests.get("craft_forge_1") == null, "La misión de la forja del base ya no está");

    // All ids are collected first, so any prerequisite that still points at a removed quest is
    // caught below.
    java.util.HashSet<String> ids = new java.util.HashSet<>();
    for (var q : Quests.ALL) ids.add(q.id());
    for (var q : Quests.ALL) {
      for (String p : q.prereq()) {
        h.assertTrue(ids.contains(p), q.id() + ": requisito perdido " + p);
      }
    }
    // A floor above 1800 guards against the removal wiping out the whole quest list.
    h.assertTrue(Quests.ALL.size() > 1800, "Quedan las demás misiones: " + Quests.ALL.size());
    h.succeed();
  }

  @GameTest(template = "empty", timeoutTicks = 600)
  public static void echosistemQuestsAreValid(GameTestHelper h) {
    int n = 0;
    for (var q : Quests.ALL) {
      // Only quests whose id starts with "e_" are checked. Of their objectives, only COLLECT and
      // CRAFT are checked, because their targets are item ids.
      if (!q.id().startsWith("e_")) continue;
      n++;
      for (var o : q.objectives()) {
        if (o.type() != Quest.Type.COLLECT && o.type() != Quest.Type.CRAFT) continue;
        h.assertTrue(BuiltInRegistries.ITEM.containsKey(ResourceLocation.parse(o.target())),
                q.id() + ": no existe " + o.target());
      }
      for (var r : q.rewards().items()) {
        h.assertTrue(BuiltInRegistries.ITEM.containsKey(ResourceLocation.parse(r.id())),
                q.id() + ": recompensa " + r.id());
      }
      for (String p : q.prereq()) {
        h.assertTrue(Quests.get(p) != null, q.id() + ": requisito " + p);
      }
    }
    // Requiring at least 28 e_ quests guards against them silently failing to load.
    h.assertTrue(n >= 28, "Misiones de Echosistem: " + n);

    // La guía de forja del base está oculta.
    h.assertTrue(Quests.get("g_forge_overview") == null, "La guía de forja del base está oculta");
    // The new e_forge chapter must exist and the old g_forge chapter must not.
    h.assertTrue(QuestChapters.get("e_forge") != null
                    && QuestChapters.get("g_forge") == null,
            "Capítulos: nuevo sí, viejo no");
    h.succeed();
  }

  @GameTest(template = "empty", timeoutTicks = 600)
  public static void villagePropsExist(GameTestHelper h) {
    // Every id in VillageProps.all() must be a registered block.
    for (String id : VillageProps.all()) {
      h.assertTrue(BuiltInRegistries.BLOCK.containsKey(ResourceLocation.parse(id)),
              "No existe el bloque " + id);
    }
    h.succeed();
  }
}
