package com.ixralia.echosistem.colonies;

import com.ixralia.colony.Blueprints;
import com.ixralia.colony.BuildingBounds;
import com.ixralia.colony.BuildingType;
import com.ixralia.colony.Canvas;
import com.ixralia.world.TribePalette;
import com.ldtteam.structurize.blueprints.v1.Blueprint;
import com.ldtteam.structurize.blueprints.v1.BlueprintUtil;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtIo;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;

/**
 * Exporta a .blueprint los planos de los edificios: pone el edificio de verdad con el
 * Canvas, captura la estructura con Structurize y limpia la zona. La cabaña se fija en
 * la marca (0, -1).
 */
public final class BlueprintExporter {

    /** Profundidad a la que se rellena el foundation. */
    private static final int FOUNDATION_DEPTH = 6;

    /** Construye <type> al nivel <buildingLevel> en <origin> y lo devuelve como Blueprint (con
     * la cabaña fijada en la marca). No escribe nada a disco. */
    public static Blueprint build(ServerLevel level, BlockPos origin, BuildingType type, int buildingLevel, String race, HutMapping.Hut hut) {
        // The trailing 0 goes straight to Blueprints.plan. The same op list is used for both the
        // bounding box and the placement, so they always agree.
        List<Canvas.Op> ops = Blueprints.plan(type, buildingLevel, TribePalette.of(race), 0);

        // Caja del plano: todas las operaciones (el foundation llega hasta su profundidad)
        // más la marca de la cabaña.
        int minX = Integer.MAX_VALUE, minY = Integer.MAX_VALUE, minZ = Integer.MAX_VALUE;
        int maxX = Integer.MIN_VALUE, maxY = Integer.MIN_VALUE, maxZ = Integer.MIN_VALUE;
        // The hut mark sits at local (0, -1), outside the building's own ops, so it is added to
        // the box separately below.
        BlockPos sign = BuildingBounds.world(origin, 0, 0, -1);
        for (Canvas.Op op : ops) {
            BlockPos p = BuildingBounds.world(origin, 0, op.lx(), op.lz()).offset(0, op.ly(), 0);
            // A foundation op is filled downward, so its column reaches below the op's own Y. For
            // example, an op at y=64 with depth 6 fills 64 to 59, and the box goes down to 59.
            int low = op.kind() == Canvas.Kind.FOUNDATION ? p.getY() - FOUNDATION_DEPTH + 1 : p.getY();
            minX = Math.min(minX, p.getX()); maxX = Math.max(maxX, p.getX());
            minZ = Math.min(minZ, p.getZ()); maxZ = Math.max(maxZ, p.getZ());
            minY = Math.min(minY, low);      maxY = Math.max(maxY, p.getY());
        }
        // The mark only widens X and Z. Its Y comes from origin, so it counts on origin's row
        // already being inside the op range.
        minX = Math.min(minX, sign.getX()); maxX = Math.max(maxX, sign.getX());
        minZ = Math.min(minZ, sign.getZ()); maxZ = Math.max(maxZ, sign.getZ());
        BlockPos min = new BlockPos(minX, minY, minZ);

        // Limpia la caja para no capturar restos
        clear(level, min, maxX, maxY, maxZ);

        // Planta: foundation = relleno hacia abajo con su material; CLEAR = aire.
        for (Canvas.Op op : ops) {
            BlockPos p = BuildingBounds.world(origin, 0, op.lx(), op.lz()).offset(0, op.ly(), 0);
            switch (op.kind()) {
                // A CLEAR op writes air on purpose, since the box was already emptied and the plan
                // may cut spaces out of its own earlier ops.
                case CLEAR -> level.setBlock(p, Blocks.AIR.defaultBlockState(), Block.UPDATE_CLIENTS);
                case FOUNDATION -> {
                    // The fill goes from the op's Y downward, starting at below(0), which is the
                    // op block itself.
                    for (int i = 0; i < FOUNDATION_DEPTH; i++) {
                        level.setBlock(p.below(i), op.state(), Block.UPDATE_CLIENTS);
                    }
                }
                case SET -> level.setBlock(p, op.state(), Block.UPDATE_CLIENTS);
                default -> { }
            }
        }

        // Cabaña de verdad en la marca, mirando al norte
        Block hutBlock = BuiltInRegistries.BLOCK.get(ResourceLocation.parse(hut.block()));
        // Looking up an unknown id in the block registry returns air rather than null. Air
        // therefore means the id in the Hut mapping is wrong.
        if (hutBlock == Blocks.AIR) {
            throw new IllegalStateException("No existe " + hut.block());
        }
        BlockState hutState = hutBlock.defaultBlockState();
        // Forcing the facing to NORTH gives every capture the same orientation. Blocks without a
        // horizontal facing keep their default state.
        if (hutState.hasProperty(BlockStateProperties.HORIZONTAL_FACING)) {
            hutState = hutState.setValue(BlockStateProperties.HORIZONTAL_FACING, Direction.NORTH);
        }
        level.setBlock(sign, hutState, Block.UPDATE_CLIENTS);

        // The file name is the base name plus the level, for example "builder" at level 3 becomes
        // "builder3.blueprint".
        String name = hut.file() + buildingLevel + ".blueprint";
        // Each size is the inclusive span cast to short. The box has to stay within the short
        // range.
        Blueprint bp = BlueprintUtil.createBlueprint(level, min, false,
                (short) (maxX - minX + 1), (short) (maxY - minY + 1), (short) (maxZ - minZ + 1),
                name, Optional.of(sign));

        // Deja la caja limpia tras la captura
        clear(level, min, maxX, maxY, maxZ);
        return bp;
    }

    private static void clear(ServerLevel level, BlockPos min, int maxX, int maxY, int maxZ) {
        for (int x = min.getX(); x <= maxX; x++) {
            for (int z = min.getZ(); z <= maxZ; z++) {
                // Only non-air blocks are written, which avoids needless block updates.
                for (int y = min.getY(); y <= maxY; y++) {
                    BlockPos p = new BlockPos(x, y, z);
                    if (!level.getBlockState(p).isAir()) {
                        level.setBlock(p, Blocks.AIR.defaultBlockState(), Block.UPDATE_CLIENTS);
                    }
                }
            }
        }
    }

    /** Vuelca el blueprint a disco (NBT comprimido con gzip). */
    public static void write(Blueprint bp, Path file) throws IOException {
        // Missing parent folders are created. A path with no parent would fail here.
        Files.createDirectories(file.getParent());
        CompoundTag tag = BlueprintUtil.writeBlueprintToNBT(bp);
        try (OutputStream out = Files.newOutputStream(file)) {
            // Writing gzip-compressed NBT matches how Structurize reads .blueprint files.
            NbtIo.writeCompressed(tag, out);
        }
    }

    private BlueprintExporter() {
    }
}
