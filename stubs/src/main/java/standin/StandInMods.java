// Shared part of the stand-in mods: registers a mod's blocks (each facing one of the four horizontal
// directions, with its item) and its plain items.
package standin;

import java.util.List;

import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class StandInMods {

    public static void register(IEventBus modBus, String modId, List<String> blocks, List<String> items) {
        DeferredRegister.Blocks blockRegister = DeferredRegister.createBlocks(modId);
        DeferredRegister.Items itemRegister = DeferredRegister.createItems(modId);
        for (String id : blocks) {
            blockRegister.register(id, () -> new HorizontalDirectionalBlock(BlockBehaviour.Properties.of()));
            itemRegister.register(id, () -> new Item(new Item.Properties()));
        }
        for (String id : items) itemRegister.register(id, () -> new Item(new Item.Properties()));
        blockRegister.register(modBus);
        itemRegister.register(modBus);
    }

    private StandInMods() {}
}
