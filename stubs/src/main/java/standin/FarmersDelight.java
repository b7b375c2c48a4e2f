// Stand-in for the mod Farmer's Delight: the blocks and items that the mods here name.
package standin;

import java.util.List;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;

@Mod("farmersdelight")
public class FarmersDelight {

    public FarmersDelight(IEventBus modBus) {
        StandInMods.register(modBus, "farmersdelight", List.of("stove", "cutting_board", "straw_bale",
                "cooking_pot", "skillet", "basket", "organic_compost", "shepherds_pie_block"), List.of(
                "horse_feed", "rice", "tomato_seeds", "cabbage_seeds", "iron_knife", "hot_cocoa",
                "pumpkin_soup", "beef_stew", "apple_pie"));
    }
}
