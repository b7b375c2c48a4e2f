// Stand-in for the base mod Ixralia's building planner: a plain box in the tribe's blocks, wider and
// higher with each level, standing at z >= 0 so that the hut mark at (0, -1) is in front of it.
package com.ixralia.colony;

import com.ixralia.world.TribePalette;

import java.util.ArrayList;
import java.util.List;

public final class Blueprints {

    /** The stand-in has one variant of each building, whatever variant is asked for. */
    public static List<Canvas.Op> plan(BuildingType type, int level, TribePalette palette, int variant) {
        int half = 2 + level;
        int height = 2 + level;
        List<Canvas.Op> ops = new ArrayList<>();
        for (int lx = -half; lx <= half; lx++) {
            for (int lz = 0; lz <= 2 * half; lz++) {
                ops.add(new Canvas.Op(lx, 0, lz, Canvas.Kind.FOUNDATION, palette.floor()));
                boolean wall = Math.abs(lx) == half || lz == 0 || lz == 2 * half;
                for (int y = 1; y <= height; y++) {
                    ops.add(wall ? new Canvas.Op(lx, y, lz, Canvas.Kind.SET, palette.wall())
                            : new Canvas.Op(lx, y, lz, Canvas.Kind.CLEAR, null));
                }
                ops.add(new Canvas.Op(lx, height + 1, lz, Canvas.Kind.SET, palette.roof()));
            }
        }
        return ops;
    }

    private Blueprints() {}
}
