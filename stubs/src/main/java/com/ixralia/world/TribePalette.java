// Stand-in for the base mod Ixralia: the blocks each tribe builds with.
package com.ixralia.world;

import java.util.List;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public record TribePalette(BlockState floor, BlockState wall, BlockState roof) {
    private static final List<String> TRIBES = List.of("human", "elf", "beastfolk", "dwarf", "giant",
            "golem", "draconid", "netherfolk", "taranta", "goblin", "insectoid", "slime", "fairy",
            "merfolk", "dhampir", "lycan", "monster");

    public static List<String> tribes() { return TRIBES; }

    public static TribePalette of(String race) {
        int i = TRIBES.indexOf(race);
        if (i < 0) throw new IllegalArgumentException("Unknown tribe " + race);
        Block wall = List.of(Blocks.OAK_PLANKS, Blocks.STONE, Blocks.SPRUCE_PLANKS).get(i % 3);
        return new TribePalette(Blocks.COBBLESTONE.defaultBlockState(), wall.defaultBlockState(),
                (i % 2 == 0 ? Blocks.SPRUCE_PLANKS : Blocks.OAK_PLANKS).defaultBlockState());
    }
}
