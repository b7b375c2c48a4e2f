// Stand-in for the mod Structurize: the structure packs that mods ship, one a folder
// blueprints/<modid>/<folder>/ with its pack.json, read once on first use.
package com.ldtteam.structurize.storage;

import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;

import net.neoforged.fml.ModList;

public final class StructurePacks {
    private static List<StructurePackMeta> packs;

    public static synchronized void waitUntilFinishedLoading() {
        if (packs != null) return;
        List<StructurePackMeta> read = new ArrayList<>();
        for (ModList.Resource r : ModList.get().find("blueprints/[^/]+/[^/]+/pack\\.json")) {
            try {
                String name = JsonParser.parseString(r.read()).getAsJsonObject().get("name").getAsString();
                read.add(new StructurePackMeta(name, r.path().getParent()));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        packs = read;
    }

    public static List<StructurePackMeta> getPackMetas() {
        waitUntilFinishedLoading();
        return packs;
    }

    private StructurePacks() {}
}
