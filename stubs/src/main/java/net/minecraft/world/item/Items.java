// Stand-in for the host (Minecraft): the vanilla items that the mods here use.
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public final class Items {
    public static final Item AIR = BuiltInRegistries.ITEM.register(ResourceLocation.parse("air"), new Item(new Item.Properties()));
    public static final Item BUCKET = BuiltInRegistries.ITEM.register(ResourceLocation.parse("bucket"), new Item(new Item.Properties().stacksTo(16)));

    private Items() {}
}
