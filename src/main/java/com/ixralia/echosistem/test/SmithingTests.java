/*
 * Runs three in-game checks against the test server's registries, tags, recipe manager and
 * resource manager to confirm that the metalworking content is registered and connected. Each test
 * uses the "empty" template and builds every id through rl. Each failed condition is reported by
 * assertTrue with a message, and succeed is reached only when every assertion before it has
 * passed. The tests share no state, so they can run in any order.
 */
package com.ixralia.echosistem.test;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.gametest.framework.GameTest;
import net.minecraft.gametest.framework.GameTestHelper;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.neoforged.neoforge.gametest.GameTestHolder;
import net.neoforged.neoforge.gametest.PrefixGameTestTemplate;

/**
 * Integración: la metalurgia de Ixralia debe quedar cableada — los metales
 * entran en los tags comunes, los fluidos y cubos existen, y las recetas de
 * fundición y los materiales de Silent Gear se cargan.
 */
@GameTestHolder("ixralia_echosistem")
@PrefixGameTestTemplate(false)
public class SmithingTests {

    /**
     * Shorthand for a full "namespace:path" id; a string without a colon would fall under the
     * minecraft namespace.
     */
    private static ResourceLocation rl(String s) { return ResourceLocation.parse(s); }

    @GameTest(template = "empty")
    public static void ourMetalsJoinTheCommonTags(GameTestHelper h) {
        // The item registry returns air for an unknown id instead of null, so a missing ingot
        // shows up as a failed tag assertion rather than a NullPointerException.
        Item mithrilIngot = BuiltInRegistries.ITEM.get(rl("ixralia:mithril_ingot"));
        h.assertTrue(mithrilIngot.builtInRegistryHolder()
                .is(TagKey.create(Registries.ITEM, rl("c:ingots/mithril"))),
                "El lingote de mithril está en c:ingots/mithril");
        // The parent tag is checked on its own, because membership in c:ingots/mithril does not by
        // itself put the item in c:ingots.
        h.assertTrue(mithrilIngot.builtInRegistryHolder()
                .is(TagKey.create(Registries.ITEM, rl("c:ingots"))),
                "...y en c:ingots");

        Item mithrilPlate = BuiltInRegistries.ITEM.get(rl("ixralia:mithril_plate"));
        h.assertTrue(mithrilPlate.builtInRegistryHolder()
                .is(TagKey.create(Registries.ITEM, rl("c:plates/mithril"))),
                "La placa de mithril está en c:plates/mithril");

        // Only the per-metal bronze tag is checked, because that tag is the one other metalworking
        // content matches against.
        Item bronze = BuiltInRegistries.ITEM.get(rl("ixralia:bronze_ingot"));
        h.assertTrue(bronze.builtInRegistryHolder()
                .is(TagKey.create(Registries.ITEM, rl("c:ingots/bronze"))),
                "El bronce de Ixralia cuenta como bronce para Silent Gear y la fundición");
        h.succeed();
    }

    @GameTest(template = "empty")
    public static void exoticMetalsHaveMoltenFluidsAndBuckets(GameTestHelper h) {
        // Each metal name yields four ids from the same prefix; "eternium" gives molten_eternium
        // (fluid and block), molten_eternium_flowing (fluid) and molten_eternium_bucket (item),
        // all in ixralia_echosistem.
        for (String metal : new String[]{"mithril", "adamantite", "damascus_steel", "eternium"}) {
            h.assertTrue(BuiltInRegistries.FLUID.containsKey(rl("ixralia_echosistem:molten_" + metal)),
                    "Fluido de " + metal);
            h.assertTrue(BuiltInRegistries.FLUID.containsKey(rl("ixralia_echosistem:molten_" + metal + "_flowing")),
                    "Fluido fluyendo de " + metal);
            h.assertTrue(BuiltInRegistries.ITEM.containsKey(rl("ixralia_echosistem:molten_" + metal + "_bucket")),
                    "Cubo de " + metal);
            h.assertTrue(BuiltInRegistries.BLOCK.containsKey(rl("ixralia_echosistem:molten_" + metal)),
                    "Bloque de " + metal);
        }
        // This is a negative check: the test fails if this namespace registers its own molten
        // bronze fluid.
        h.assertTrue(!BuiltInRegistries.FLUID.containsKey(rl("ixralia_echosistem:molten_bronze")),
                "El bronce usa el fluido de Productive Metalworks");
        h.succeed();
    }

    @GameTest(template = "empty")
    public static void foundryRecipesAndSilentGearMaterialsLoad(GameTestHelper h) {
        // The recipe manager comes from the running server, so it reflects the data packs loaded
        // at test time.
        var recipes = h.getLevel().getServer().getRecipeManager();
        // muestras de las recetas de fundición de los metales
        for (String id : new String[]{"melting/ingots/mithril", "casting/ingots/mithril",
                "casting/plates/mithril", "casting/gears/adamantite",
                "casting/ingots/bronze", "casting/storage_blocks/mithril"}) {
            // Recipe ids are "ixralia_echosistem:productivemetalworks/" plus a "melting/..." or
            // "casting/..." path, for example ".../casting/ingots/mithril".
            h.assertTrue(recipes.byKey(rl("ixralia_echosistem:productivemetalworks/" + id)).isPresent(),
                    "Receta " + id);
        }
        // las aleaciones se cuentan en bloque
        long alloys = recipes.getRecipes().stream()
                .filter(r -> r.id().getNamespace().equals("ixralia_echosistem")
                        && r.id().getPath().contains("alloying/")).count();
        // A recipe counts if its id is in ixralia_echosistem and "alloying/" appears anywhere in
        // its path; at least 20 are required, and the message reports the actual count.
        h.assertTrue(alloys >= 20, "Aleaciones de la fundición: " + alloys);

        // materiales de Silent Gear: se verifica la definición JSON
        var rm = h.getLevel().getServer().getResourceManager();
        // Materials are checked only as JSON resources that exist, not as parsed definitions;
        // "ruby" looks up ixralia_echosistem:silentgear_materials/ruby.json.
        for (String m : new String[]{"mithril", "adamantite", "ruby", "eternium"}) {
            h.assertTrue(rm.getResource(rl("ixralia_echosistem:silentgear_materials/" + m + ".json")).isPresent(),
                    "Material de Silent Gear: " + m);
        }
        h.succeed();
    }
}
