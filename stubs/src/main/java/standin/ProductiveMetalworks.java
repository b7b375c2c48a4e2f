// Stand-in for the mod Productive Metalworks: the blocks and items that the mods here name.
package standin;

import java.util.List;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;

@Mod("productivemetalworks")
public class ProductiveMetalworks {

    public ProductiveMetalworks(IEventBus modBus) {
        StandInMods.register(modBus, "productivemetalworks", List.of("casting_table", "casting_basin",
                "foundry_tap", "gray_foundry_controller", "gray_foundry_tank", "liquid_heating_coil", "fire_brick"),
                List.of("fire_clay", "ingot_cast", "gear_cast", "nugget_cast"));
    }
}
