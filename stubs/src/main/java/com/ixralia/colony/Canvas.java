// Stand-in for the base mod Ixralia: the operations of a building plan, in local coordinates.
package com.ixralia.colony;

import net.minecraft.world.level.block.state.BlockState;

public final class Canvas {

    /** SET puts the state, CLEAR makes air, FOUNDATION fills the column below with the state. */
    public enum Kind { SET, CLEAR, FOUNDATION }

    public record Op(int lx, int ly, int lz, Kind kind, BlockState state) {}

    private Canvas() {}
}
