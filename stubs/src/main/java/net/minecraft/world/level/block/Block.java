// Stand-in for the host (Minecraft): a block type.
package net.minecraft.world.level.block;

import java.util.Map;

import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

/**
 * The default state holds only these values; Minecraft builds it from the block's declared
 * properties.
 */
public class Block extends BlockBehaviour {
    public static final int UPDATE_CLIENTS = 2;

    private final Properties properties;
    private final BlockState defaultState;

    public Block(Properties properties) {
        this(properties, Map.of());
    }

    protected Block(Properties properties, Map<net.minecraft.world.level.block.state.properties.Property<?>, Enum<?>> defaults) {
        this.properties = properties;
        this.defaultState = new BlockState(this, defaults);
    }

    public Properties properties() { return properties; }

    public BlockState defaultBlockState() { return defaultState; }
}
