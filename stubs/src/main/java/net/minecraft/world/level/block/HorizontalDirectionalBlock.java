// Stand-in for the host (Minecraft): a block that faces one of the four horizontal directions.
package net.minecraft.world.level.block;

import java.util.Map;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;

public class HorizontalDirectionalBlock extends Block {

    public HorizontalDirectionalBlock(Properties properties) {
        // Sets facing for every subclass; in Minecraft each subclass adds it.
        super(properties, Map.of(BlockStateProperties.HORIZONTAL_FACING, Direction.NORTH));
    }
}
