// Stand-in for the host (Minecraft): the server, with its one level, its players, and the item tags,
// recipes and resources read from the data of every loaded mod.
package net.minecraft.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.fml.ModList;

public class MinecraftServer {
    private final PlayerList playerList = new PlayerList();
    private final RecipeManager recipeManager = new RecipeManager();
    private final ResourceManager resourceManager = new ResourceManager();
    private final ServerLevel overworld = new ServerLevel(this);

    public MinecraftServer() throws IOException {
        for (ModList.Resource r : ModList.get().find("data/[^/]+/tags/item/.+\\.json")) {
            // Each entry is read as a plain item id, so nested tag references, entries given as
            // objects and the replace flag are not handled as Minecraft's tag loader handles them.
            List<ResourceLocation> ids = JsonParser.parseString(r.read()).getAsJsonObject()
                    .getAsJsonArray("values").asList().stream()
                    .map(v -> ResourceLocation.parse(v.getAsString())).toList();
            BuiltInRegistries.ITEM.bindTag(idOf(r.name(), "/tags/item/"), ids);
        }
        for (ModList.Resource r : ModList.get().find("data/[^/]+/recipe/.+\\.json")) {
            // Recipes stay raw JSON here, while Minecraft parses each into a recipe and skips
            // those it cannot read.
            recipeManager.add(new RecipeHolder<>(idOf(r.name(), "/recipe/"), JsonParser.parseString(r.read())));
        }
        for (ModList.Resource r : ModList.get().find("assets/[^/]+/lang/en_us\\.json")) {
            for (Map.Entry<String, JsonElement> e : JsonParser.parseString(r.read()).getAsJsonObject().entrySet()) {
                Component.LANGUAGE.put(e.getKey(), e.getValue().getAsString());
            }
        }
    }

    /** data/ns/folder/a/b.json gives ns:a/b. */
    private static ResourceLocation idOf(String name, String folder) {
        String ns = name.substring("data/".length(), name.indexOf('/', "data/".length()));
        String path = name.substring(name.indexOf(folder) + folder.length(), name.length() - ".json".length());
        return ResourceLocation.fromNamespaceAndPath(ns, path);
    }

    public ServerLevel overworld() { return overworld; }

    public PlayerList getPlayerList() { return playerList; }

    public RecipeManager getRecipeManager() { return recipeManager; }

    public ResourceManager getResourceManager() { return resourceManager; }

    public static class PlayerList {
        private final Map<UUID, ServerPlayer> players = new LinkedHashMap<>();

        public void placeNewPlayer(ServerPlayer player) { players.put(player.getUUID(), player); }

        public ServerPlayer getPlayer(UUID id) { return players.get(id); }
    }

    public record RecipeHolder<T>(ResourceLocation id, T value) {}

    public static class RecipeManager {
        private final Map<ResourceLocation, RecipeHolder<?>> recipes = new LinkedHashMap<>();

        public void add(RecipeHolder<?> recipe) { recipes.put(recipe.id(), recipe); }

        public Optional<RecipeHolder<?>> byKey(ResourceLocation id) { return Optional.ofNullable(recipes.get(id)); }

        public Collection<RecipeHolder<?>> getRecipes() { return recipes.values(); }
    }

    public static class ResourceManager {
        /** ns:path is the file data/ns/path of a mod. */
        public Optional<ModList.Resource> getResource(ResourceLocation id) {
            String name = "data/" + id.getNamespace() + "/" + id.getPath();
            return ModList.get().find(java.util.regex.Pattern.quote(name)).stream().findFirst();
        }
    }
}
