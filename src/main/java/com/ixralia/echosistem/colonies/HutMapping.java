/*
 * Pairs each building type with a MineColonies hut block id, a capture folder and a base file
 * name, filled once by the static block into one shared map. BlueprintExporter.build reads an
 * entry to place the hut block at the marker and names the capture from the file name plus the
 * building level, so TOWN_HALL at level 3 gives townhall3.blueprint.
 */
package com.ixralia.echosistem.colonies;

import com.ixralia.colony.BuildingType;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Los edificios del dominio con su cabaña de MineColonies y su captura.
 */
public final class HutMapping {

    /** Bloque de cabaña de MineColonies, carpeta y nombre base de la captura. */
    public record Hut(String block, String folder, String file) {
    }

    /**
     * Keeps insertion order, so iteration follows the order of the put calls below; a second put
     * for the same type would replace the entry in place.
     */
    public static final Map<BuildingType, Hut> ALL = new LinkedHashMap<>();

    private static void put(BuildingType t, String block, String folder, String file) {
        // The short name gets the hut prefix, so "citizen" becomes minecolonies:blockhutcitizen,
        // which the exporter looks up in the block registry and rejects if it resolves to air.
        ALL.put(t, new Hut("minecolonies:blockhut" + block, folder, file));
    }

    static {
        put(BuildingType.TOWN_HALL, "townhall", "fundamentals", "townhall");
        // The block name and the file name can differ from the type name, as here, where RESIDENCE
        // uses the citizen hut.
        put(BuildingType.RESIDENCE, "citizen", "fundamentals", "residence");
        put(BuildingType.BUILDER, "builder", "fundamentals", "builder");
        put(BuildingType.TAVERN, "tavern", "fundamentals", "tavern");
        put(BuildingType.HOSPITAL, "hospital", "fundamentals", "hospital");

        put(BuildingType.LUMBER, "lumberjack", "fundamentals", "lumberjack");
        put(BuildingType.MINE, "miner", "fundamentals", "miner");
        put(BuildingType.COOKERY, "cook", "fundamentals", "cook");
        put(BuildingType.WAREHOUSE, "warehouse", "craftsmanship/storage", "warehouse");

        put(BuildingType.SMITHY, "blacksmith", "craftsmanship/metallurgy", "blacksmith");

        put(BuildingType.BAKERY, "baker", "craftsmanship/luxury", "baker");
        put(BuildingType.GLASSWORKS, "glassblower", "craftsmanship/luxury", "glassblower");
        put(BuildingType.ALCHEMY, "alchemist", "craftsmanship/luxury", "alchemist");
        put(BuildingType.WEAVER, "dyer", "craftsmanship/luxury", "dyer");

        put(BuildingType.MASONRY, "stonemason", "craftsmanship/masonry", "stonemason");
        put(BuildingType.SAWMILL, "sawmill", "craftsmanship/carpentry", "sawmill");

        put(BuildingType.FARM, "farmer", "agriculture/horticulture", "farmer");
        put(BuildingType.FISHERY, "fisherman", "agriculture/husbandry", "fisherman");
        put(BuildingType.SHEPHERD, "shepherd", "agriculture/husbandry", "shepherd");
        put(BuildingType.COWHAND, "cowboy", "agriculture/husbandry", "cowboy");
        put(BuildingType.POULTRY, "chickenherder", "agriculture/husbandry", "chickenherder");

        put(BuildingType.LIBRARY, "library", "education", "library");

        put(BuildingType.BARRACKS, "barracks", "military", "barracks");
        put(BuildingType.WATCHTOWER, "guardtower", "military", "guardtower");
        put(BuildingType.STABLE, "stable", "military", "stable");
    }

    private HutMapping() {
    }
}
