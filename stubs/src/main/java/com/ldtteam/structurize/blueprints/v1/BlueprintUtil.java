// Stand-in for the mod Structurize: captures a box of the level as a Blueprint and writes it to and
// reads it from NBT.
package com.ldtteam.structurize.blueprints.v1;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;

public final class BlueprintUtil {

    /** The box from start of the given size; the anchor, if any, becomes the primary block offset. */
    public static Blueprint createBlueprint(Level world, BlockPos start, boolean saveEntities, short sizeX, short sizeY, short sizeZ,
                                            String name, Optional<BlockPos> anchorPos) {
        List<BlockState> palette = new ArrayList<>();
        int[] blocks = new int[sizeX * sizeY * sizeZ];
        int i = 0;
        for (int y = 0; y < sizeY; y++) {
            for (int z = 0; z < sizeZ; z++) {
                for (int x = 0; x < sizeX; x++) {
                    BlockState state = world.getBlockState(start.offset(x, y, z));
                    if (!palette.contains(state)) palette.add(state);
                    blocks[i++] = palette.indexOf(state);
                }
            }
        }
        BlockPos offset = anchorPos.map(a -> new BlockPos(a.getX() - start.getX(), a.getY() - start.getY(), a.getZ() - start.getZ()))
                .orElse(new BlockPos(0, 0, 0));
        return new Blueprint(sizeX, sizeY, sizeZ, palette, blocks, name, offset);
    }

    public static CompoundTag writeBlueprintToNBT(Blueprint bp) {
        CompoundTag tag = new CompoundTag();
        tag.putString("name", bp.getName());
        tag.putShort("size_x", bp.getSizeX());
        tag.putShort("size_y", bp.getSizeY());
        tag.putShort("size_z", bp.getSizeZ());
        CompoundTag palette = new CompoundTag();
        for (int i = 0; i < bp.getPalette().size(); i++) {
            BlockState state = bp.getPalette().get(i);
            CompoundTag entry = new CompoundTag();
            entry.putString("Name", BuiltInRegistries.BLOCK.getKey(state.getBlock()).toString());
            CompoundTag properties = new CompoundTag();
            state.values().forEach((p, v) -> properties.putString(p.getName(), v.name().toLowerCase(java.util.Locale.ROOT)));
            entry.put("Properties", properties);
            palette.put(Integer.toString(i), entry);
        }
        tag.put("palette", palette);
        tag.putIntArray("blocks", bp.blocks());
        BlockPos o = bp.getPrimaryBlockOffset();
        tag.putIntArray("primary_offset", new int[] { o.getX(), o.getY(), o.getZ() });
        return tag;
    }

    /** The block states come back from the block registry; an unknown block reads as air. */
    public static Blueprint readBlueprintFromNBT(CompoundTag tag, RegistryAccess registries) {
        CompoundTag palette = tag.getCompound("palette");
        List<BlockState> states = new ArrayList<>();
        for (int i = 0; palette.contains(Integer.toString(i)); i++) {
            CompoundTag entry = palette.getCompound(Integer.toString(i));
            BlockState state = BuiltInRegistries.BLOCK.get(ResourceLocation.parse(entry.getString("Name"))).defaultBlockState();
            CompoundTag properties = entry.getCompound("Properties");
            for (Property<?> p : state.values().keySet()) {
                if (properties.contains(p.getName())) state = with(state, p, properties.getString(p.getName()));
            }
            states.add(state);
        }
        int[] o = tag.getIntArray("primary_offset");
        return new Blueprint(tag.getShort("size_x"), tag.getShort("size_y"), tag.getShort("size_z"), states,
                tag.getIntArray("blocks"), tag.getString("name"), o.length == 3 ? new BlockPos(o[0], o[1], o[2]) : null);
    }

    private static <T extends Enum<T>> BlockState with(BlockState state, Property<T> p, String value) {
        return state.setValue(p, p.parse(value));
    }

    private BlueprintUtil() {}
}
