// Stand-in for the host (Minecraft): an item type.
package net.minecraft.world.item;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;

public class Item {
    private final Properties properties;

    public Item(Properties properties) {
        this.properties = properties;
    }

    public int getMaxStackSize() { return properties.maxStackSize; }

    public Item getCraftingRemainingItem() { return properties.craftRemainder; }

    public Holder<Item> builtInRegistryHolder() {
        return tag -> BuiltInRegistries.ITEM.isInTag(this, tag.location());
    }

    public static class Properties {
        int maxStackSize = 64;
        Item craftRemainder;

        public Properties stacksTo(int maxStackSize) {
            this.maxStackSize = maxStackSize;
            return this;
        }

        public Properties craftRemainder(Item item) {
            this.craftRemainder = item;
            return this;
        }
    }
}
