// Stand-in for the host (Minecraft): what a block is made of.
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.block.Block;

public abstract class BlockBehaviour {

    public static class Properties {
        /** Hides the blocks behind it; false for air and liquids. */
        public boolean solid = true;
        public boolean lootTable = true;

        public static Properties of() { return new Properties(); }

        /**
         * Copies only these two flags; Minecraft copies every property.
         */
        public static Properties ofFullCopy(Block block) {
            Properties copy = new Properties();
            copy.solid = block.properties().solid;
            copy.lootTable = block.properties().lootTable;
            return copy;
        }

        public Properties noOcclusion() {
            solid = false;
            return this;
        }

        public Properties noLootTable() {
            lootTable = false;
            return this;
        }
    }
}
