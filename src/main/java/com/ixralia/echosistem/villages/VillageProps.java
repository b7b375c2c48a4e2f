/*
 * Places workplace blocks beside a village NPC during world generation through a hook in
 * TribeVillage.WORKPLACE_HOOKS. place resolves the role's block ids and drops any that are not
 * registered. It then tries the NPC's horizontal neighbours in turn, putting the next prop on each
 * spot inside the clip box that has air at and above it and a solid-rendering block below. all
 * lists every candidate id from the three tables.
 */
package com.ixralia.echosistem.villages;

import com.ixralia.npc.NpcRole;
import com.ixralia.world.TribeVillage;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.levelgen.structure.BoundingBox;

/**
 * Workplace props placed next to a village NPC by role, facing the NPC.
 * Only blocks whose mod is present are placed.
 */
public final class VillageProps {

    public static void register() {
        TribeVillage.WORKPLACE_HOOKS.add(VillageProps::place);
    }

    static final List<String> BLACKSMITH = List.of(
            "productivemetalworks:casting_table",
            "silentgear:metal_press");

    static final List<String> COOK = List.of(
            "farmersdelight:stove",
            "farmersdelight:cutting_board");

    static final List<String> RANCHER = List.of(
            "farm_and_charm:feeding_trough",
            "farmersdelight:straw_bale");

    private static List<String> propsOf(NpcRole role) {
        return switch (role) {
            case BLACKSMITH -> BLACKSMITH;
            case COOK -> COOK;
            case RANCHER -> RANCHER;
            default -> List.of();
        };
    }

    /** todos los bloques de prop posibles. */
    public static List<String> all() {
        List<String> out = new ArrayList<>(BLACKSMITH);
        out.addAll(COOK);
        out.addAll(RANCHER);
        return out;
    }

    static void place(WorldGenLevel level, BoundingBox clip, NpcRole role,
                      BlockPos npc, long seed) {
        // Props whose mod is absent are dropped first, so a later installed one takes their place.
        List<Block> props = propsOf(role).stream()
                .map(id -> BuiltInRegistries.BLOCK.get(ResourceLocation.parse(id)))
                .filter(b -> b != Blocks.AIR).toList();
        // A role without props, or one whose prop blocks are all unregistered, places nothing.
        if (props.isEmpty()) return;
        int placed = 0;
        // placed is both the count so far and the index of the next prop; a blocked side is
        // skipped, so if the first side fails, the first prop goes on the second side.
        for (Direction d : Direction.Plane.HORIZONTAL) {
            if (placed >= props.size()) break;
            BlockPos at = npc.relative(d);
            // Writes are limited to the box currently being generated.
            if (!clip.isInside(at)) continue;
            if (!level.getBlockState(at).isAir()
                    || !level.getBlockState(at.above()).isAir()) continue;
            // A prop is placed only on a full solid floor, never over a gap or a partial block.
            if (!level.getBlockState(at.below()).isSolidRender(level, at.below())) continue;
            BlockState state = props.get(placed).defaultBlockState();
            // The prop faces back toward the NPC: a prop on the east side faces west.
            if (state.hasProperty(BlockStateProperties.HORIZONTAL_FACING))
                state = state.setValue(BlockStateProperties.HORIZONTAL_FACING, d.getOpposite());
            // UPDATE_CLIENTS sends the change to clients without triggering neighbour updates,
            // which suits world generation.
            level.setBlock(at, state, Block.UPDATE_CLIENTS);
            placed++;
        }
    }

    private VillageProps() {}
}
