/*
 * Checks that the rice item carries four common item tags, and that the mod namespace loads more
 * than 100 recipes under each of the farmersdelight/ and farm_and_charm/ path prefixes.
 */
package com.ixralia.echosistem.test;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.gametest.framework.GameTest;
import net.minecraft.gametest.framework.GameTestHelper;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.neoforged.neoforge.gametest.GameTestHolder;
import net.neoforged.neoforge.gametest.PrefixGameTestTemplate;

@GameTestHolder("ixralia_echosistem")
@PrefixGameTestTemplate(false)
public class FarmingTests {

    /**
     * Los cultivos entran en los tags comunes: el arroz es un cultivo, un grano
     * y comida.
     */
    @GameTest(template = "empty")
    public static void ourCropsJoinTheCommonTags(GameTestHelper h) {
        // An unregistered id resolves to air, which carries none of these tags, so the first
        // assertion fails instead of throwing.
        var rice = BuiltInRegistries.ITEM.get(ResourceLocation.parse("ixralia:rice"));
        // Each tag gets its own assertion, so the failure message names the exact tag that is
        // missing.
        h.assertTrue(rice.builtInRegistryHolder()
                        .is(TagKey.create(Registries.ITEM, ResourceLocation.parse("c:crops/rice"))),
                "El arroz es un cultivo común");
        h.assertTrue(rice.builtInRegistryHolder()
                        .is(TagKey.create(Registries.ITEM, ResourceLocation.parse("c:crops"))),
                "...y entra en c:crops");
        h.assertTrue(rice.builtInRegistryHolder()
                        .is(TagKey.create(Registries.ITEM, ResourceLocation.parse("c:grains"))),
                "...y es un grano");
        h.assertTrue(rice.builtInRegistryHolder()
                        .is(TagKey.create(Registries.ITEM, ResourceLocation.parse("c:foods"))),
                "...y es comida");
        h.succeed();
    }

    /**
     * Se cargan las recetas de cocina propias para Farmer's Delight y para
     * Let's Do Farm & Charm.
     */
    @GameTest(template = "empty")
    public static void kitchenRecipesReachBothMods(GameTestHelper h) {
        var recipes = h.getLevel().getServer().getRecipeManager().getRecipes();
        // Recipes are counted by id only: the namespace must be ixralia_echosistem and the path
        // must start with the folder prefix.
        long fd = recipes.stream().filter(r -> r.id().getNamespace().equals("ixralia_echosistem")
                && r.id().getPath().startsWith("farmersdelight/")).count();
        long lf = recipes.stream().filter(r -> r.id().getNamespace().equals("ixralia_echosistem")
                && r.id().getPath().startsWith("farm_and_charm/")).count();
        // The threshold of more than 100 per folder checks that the folders were loaded in bulk,
        // not just that a few recipes exist.
        h.assertTrue(fd > 100, "Recetas de Farmer's Delight cargadas: " + fd);
        h.assertTrue(lf > 100, "Recetas de Let's Do Farm & Charm cargadas: " + lf);
        h.succeed();
    }
}
