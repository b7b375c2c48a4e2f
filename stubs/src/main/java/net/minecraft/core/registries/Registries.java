// Stand-in for the host (Minecraft): the registry keys; here each key is the registry itself.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.material.Fluid;

public final class Registries {
    public static final Registry<Fluid> FLUID = BuiltInRegistries.FLUID;
    public static final Registry<Item> ITEM = BuiltInRegistries.ITEM;

    private Registries() {}
}
