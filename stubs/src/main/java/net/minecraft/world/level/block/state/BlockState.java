// Stand-in for the host (Minecraft): a block with the values of its properties.
package net.minecraft.world.level.block.state;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.properties.Property;

public record BlockState(Block getBlock, Map<Property<?>, Enum<?>> values) {

    public boolean isAir() { return getBlock == Blocks.AIR; }

    /**
     * Level and pos are ignored here; the answer is the block's solid flag, not Minecraft's
     * occlusion shape.
     */
    public boolean isSolidRender(WorldGenLevel level, BlockPos pos) { return getBlock.properties().solid; }

    public boolean hasProperty(Property<?> property) { return values.containsKey(property); }

    public <T extends Enum<T>> T getValue(Property<T> property) {
        if (!hasProperty(property)) throw new IllegalArgumentException(this + " has no " + property.getName());
        return property.type().cast(values.get(property));
    }

    public <T extends Enum<T>> BlockState setValue(Property<T> property, T value) {
        getValue(property);
        Map<Property<?>, Enum<?>> copy = new LinkedHashMap<>(values);
        copy.put(property, value);
        return new BlockState(getBlock, Map.copyOf(copy));
    }
}
