// Stand-in for the base mod Ixralia: local building coordinates to world ones.
package com.ixralia.colony;

import net.minecraft.core.BlockPos;

public final class BuildingBounds {

    /** The column at (lx, lz) of a building at origin, turned rotation quarter turns clockwise. */
    public static BlockPos world(BlockPos origin, int rotation, int lx, int lz) {
        return switch (rotation & 3) {
            case 0 -> origin.offset(lx, 0, lz);
            case 1 -> origin.offset(-lz, 0, lx);
            case 2 -> origin.offset(-lx, 0, -lz);
            default -> origin.offset(lz, 0, -lx);
        };
    }

    private BuildingBounds() {}
}
