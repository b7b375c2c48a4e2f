// Stand-in for the host (Minecraft): the game's registries.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.material.Fluid;

public final class BuiltInRegistries {
    public static final Registry<Block> BLOCK = new Registry<>(() -> Blocks.AIR);
    public static final Registry<Item> ITEM = new Registry<>(() -> Items.AIR);
    /**
     * Unknown fluid ids give null here, while Minecraft's fluid registry answers them with the
     * empty fluid.
     */
    public static final Registry<Fluid> FLUID = new Registry<>(null);

    private BuiltInRegistries() {}
}
