// Stand-in for the mod Structurize: a captured structure, its block states as a palette and one
// palette index for each block (x fastest, then z, then y).
package com.ldtteam.structurize.blueprints.v1;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class Blueprint {
    private final short sizeX, sizeY, sizeZ;
    private final List<BlockState> palette;
    private final int[] blocks;
    private final String name;
    private final BlockPos primaryBlockOffset;

    public Blueprint(short sizeX, short sizeY, short sizeZ, List<BlockState> palette, int[] blocks, String name, BlockPos primaryBlockOffset) {
        this.sizeX = sizeX;
        this.sizeY = sizeY;
        this.sizeZ = sizeZ;
        this.palette = palette;
        this.blocks = blocks;
        this.name = name;
        this.primaryBlockOffset = primaryBlockOffset;
    }

    public short getSizeX() { return sizeX; }

    public short getSizeY() { return sizeY; }

    public short getSizeZ() { return sizeZ; }

    public List<BlockState> getPalette() { return palette; }

    int[] blocks() { return blocks; }

    public String getName() { return name; }

    public BlockPos getPrimaryBlockOffset() { return primaryBlockOffset; }
}
