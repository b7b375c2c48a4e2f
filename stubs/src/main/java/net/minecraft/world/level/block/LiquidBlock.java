// Stand-in for the host (Minecraft): the block of a placed fluid.
package net.minecraft.world.level.block;

import net.minecraft.world.level.material.Fluid;

public class LiquidBlock extends Block {
    private final Fluid fluid;

    public LiquidBlock(Fluid fluid, Properties properties) {
        // This stub gives the block no level property; Minecraft's LiquidBlock has one.
        super(properties);
        this.fluid = fluid;
    }

    public Fluid fluid() { return fluid; }
}
