// Stand-in for the host (Minecraft): the tint of an item's layer, -1 for none.
package net.minecraft.client.color.item;

import net.minecraft.world.item.ItemStack;

@FunctionalInterface
public interface ItemColor {
    int getColor(ItemStack stack, int layer);
}
