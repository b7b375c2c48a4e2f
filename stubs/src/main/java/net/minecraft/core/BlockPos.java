// Stand-in for the host (Minecraft): a block position.
package net.minecraft.core;

public record BlockPos(int getX, int getY, int getZ) {

    public BlockPos offset(int dx, int dy, int dz) { return new BlockPos(getX + dx, getY + dy, getZ + dz); }

    public BlockPos above() { return offset(0, 1, 0); }

    public BlockPos below() { return below(1); }

    public BlockPos below(int n) { return offset(0, -n, 0); }

    public BlockPos relative(Direction d) { return offset(d.getStepX(), 0, d.getStepZ()); }
}
