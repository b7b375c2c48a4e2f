// Stand-in for the base mod Ixralia: the village generator's hooks, run at each NPC's workplace.
package com.ixralia.world;

import com.ixralia.npc.NpcRole;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.levelgen.structure.BoundingBox;

public final class TribeVillage {

    public interface WorkplaceHook {
        void place(WorldGenLevel level, BoundingBox clip, NpcRole role, BlockPos npc, long seed);
    }

    public static final List<WorkplaceHook> WORKPLACE_HOOKS = new ArrayList<>();

    /** Generation of an NPC's workplace inside the piece clip. */
    public static void decorateWorkplace(WorldGenLevel level, BoundingBox clip, NpcRole role, BlockPos npc, long seed) {
        for (WorkplaceHook hook : WORKPLACE_HOOKS) hook.place(level, clip, role, npc, seed);
    }

    private TribeVillage() {}
}
