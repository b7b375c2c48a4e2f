// Stand-in for the mod Let's Do Farm & Charm: the blocks and items that the mods here name.
package standin;

import java.util.List;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;

@Mod("farm_and_charm")
public class FarmAndCharm {

    public FarmAndCharm(IEventBus modBus) {
        StandInMods.register(modBus, "farm_and_charm", List.of("feeding_trough", "chicken_coop",
                "water_trough", "silo_wood", "scarecrow", "plow", "seeder", "water_sprinkler", "stove",
                "cooking_pot", "roaster", "crafting_bowl", "mincer", "cutting_board"), List.of(
                "pitchfork", "chicken_feed", "horse_fodder", "fertilizer", "strawberry_seeds", "oat_seeds",
                "corn", "flour", "dough", "butter", "yeast", "goulash"));
    }
}
