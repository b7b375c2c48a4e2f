// Stand-in for the base mod Ixralia: the colony buildings, with the highest level each is built to.
package com.ixralia.colony;

public enum BuildingType {
    TOWN_HALL(5), RESIDENCE(5), BUILDER(5), TAVERN(3), HOSPITAL(3),
    LUMBER(5), MINE(5), COOKERY(5), WAREHOUSE(5), SMITHY(5),
    BAKERY(5), GLASSWORKS(3), ALCHEMY(3), WEAVER(3), MASONRY(5), SAWMILL(5),
    FARM(5), FISHERY(5), SHEPHERD(5), COWHAND(5), POULTRY(5),
    LIBRARY(5), BARRACKS(5), WATCHTOWER(5), STABLE(3);

    public final int maxLevel;

    BuildingType(int maxLevel) {
        this.maxLevel = maxLevel;
    }
}
