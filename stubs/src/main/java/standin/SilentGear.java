// Stand-in for the mod Silent Gear: the blocks and items that the mods here name.
package standin;

import java.util.List;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;

@Mod("silentgear")
public class SilentGear {

    public SilentGear(IEventBus modBus) {
        StandInMods.register(modBus, "silentgear", List.of("metal_press", "alloy_forge"), List.of(
                "blueprint_book", "crude_hammer", "pickaxe_blueprint", "sword_blueprint", "axe_blueprint",
                "helmet_blueprint", "chestplate_blueprint", "leggings_blueprint", "boots_blueprint",
                "bow_blueprint"));
    }
}
