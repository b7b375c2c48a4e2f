// Stand-in for the host (NeoForge): a fluid with a source and a flowing form, tied to its type,
// block and bucket.
package net.neoforged.neoforge.fluids;

import java.util.function.Supplier;

import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.material.Fluid;

public abstract class BaseFlowingFluid extends Fluid {
    private final Properties properties;

    protected BaseFlowingFluid(Properties properties) {
        this.properties = properties;
    }

    public FluidType getFluidType() { return properties.type.get(); }

    public Fluid getSource() { return properties.still.get(); }

    public Fluid getFlowing() { return properties.flowing.get(); }

    /**
     * An unset bucket gives null here, where NeoForge gives the air item.
     */
    public Item getBucket() { return properties.bucket.get(); }

    public LiquidBlock getBlock() { return properties.block.get(); }

    /**
     * Source and Flowing act alike here; in NeoForge the source is a source at amount 8, and the
     * flowing form reads its level.
     */
    public static class Source extends BaseFlowingFluid {
        public Source(Properties properties) { super(properties); }
    }

    public static class Flowing extends BaseFlowingFluid {
        public Flowing(Properties properties) { super(properties); }
    }

    public static class Properties {
        final Supplier<? extends FluidType> type;
        final Supplier<? extends Fluid> still;
        final Supplier<? extends Fluid> flowing;
        Supplier<? extends LiquidBlock> block = () -> null;
        Supplier<? extends Item> bucket = () -> null;
        int slopeFindDistance = 4, levelDecreasePerBlock = 1, tickRate = 5;

        public Properties(Supplier<? extends FluidType> type, Supplier<? extends Fluid> still, Supplier<? extends Fluid> flowing) {
            this.type = type;
            this.still = still;
            this.flowing = flowing;
        }

        public Properties block(Supplier<? extends LiquidBlock> v) { block = v; return this; }

        public Properties bucket(Supplier<? extends Item> v) { bucket = v; return this; }

        public Properties slopeFindDistance(int v) { slopeFindDistance = v; return this; }

        public Properties levelDecreasePerBlock(int v) { levelDecreasePerBlock = v; return this; }

        public Properties tickRate(int v) { tickRate = v; return this; }
    }
}
