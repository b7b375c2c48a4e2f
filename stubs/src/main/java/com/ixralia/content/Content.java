// Stand-in for the base mod Ixralia: its items and recipes, each in a crafting tab that other mods
// may disable.
package com.ixralia.content;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;

public final class Content {
    /** Tabs whose items count as disabled and whose recipes are not loaded; mods fill it while they are constructed. */
    public static final Set<String> DISABLED_TABS = new HashSet<>();

    /** Item to its tab. */
    public static final Map<String, String> ITEMS = Map.of(
            "rice", "farming", "mithril_ingot", "materials", "mithril_plate", "materials",
            "bronze_ingot", "materials", "adamantite_block", "materials", "cooking_pot", "kitchen",
            "smith_hammer", "forge", "reed_rod", "fishing");

    private record Recipe(String id, String tab, String station) {}

    private static final List<Recipe> RECIPES = List.of(
            new Recipe("adamantite_block", "materials", "crafting"),
            new Recipe("alloy_furnace", "forge", "crafting"),
            new Recipe("forge_anvil", "forge", "crafting"),
            new Recipe("smeltery", "metallurgy", "crafting"),
            new Recipe("bronze_alloy", "metallurgy", "alloy_furnace"),
            new Recipe("steel_alloy", "metallurgy", "alloy_furnace"),
            new Recipe("rice_porridge", "kitchen", "cooking_pot"),
            new Recipe("animal_feed", "ranch", "crafting"));

    public static boolean disabledItem(String path) {
        return DISABLED_TABS.contains(ITEMS.get(path));
    }

    /** The recipes of a station whose tab is not disabled. */
    public static List<ResourceLocation> recipes(String station) {
        return RECIPES.stream().filter(r -> r.station().equals(station) && !DISABLED_TABS.contains(r.tab()))
                .map(r -> ResourceLocation.fromNamespaceAndPath("ixralia", r.id())).toList();
    }

    public static void addRecipes(MinecraftServer server) {
        for (Recipe r : RECIPES) {
            if (!DISABLED_TABS.contains(r.tab())) {
                server.getRecipeManager().add(new MinecraftServer.RecipeHolder<>(ResourceLocation.fromNamespaceAndPath("ixralia", r.id()), r));
            }
        }
    }

    private Content() {}
}
