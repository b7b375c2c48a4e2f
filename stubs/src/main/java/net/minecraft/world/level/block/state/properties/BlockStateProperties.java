// Stand-in for the host (Minecraft): the shared block state properties.
package net.minecraft.world.level.block.state.properties;

import net.minecraft.core.Direction;

public final class BlockStateProperties {
    public static final Property<Direction> HORIZONTAL_FACING = new Property<>("facing", Direction.class);

    private BlockStateProperties() {}
}
