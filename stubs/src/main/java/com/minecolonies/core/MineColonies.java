// Stand-in for the mod MineColonies: a hut block (and its item) for each building that the mods
// here name, and the supply camp item.
package com.minecolonies.core;

import java.util.List;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;

import standin.StandInMods;

@Mod("minecolonies")
public class MineColonies {

    public MineColonies(IEventBus modBus) {
        StandInMods.register(modBus, "minecolonies", List.of("townhall", "citizen", "builder", "tavern",
                        "hospital", "lumberjack", "miner", "cook", "warehouse", "blacksmith", "baker",
                        "glassblower", "alchemist", "dyer", "stonemason", "sawmill", "farmer", "fisherman",
                        "shepherd", "cowboy", "chickenherder", "library", "barracks", "guardtower", "stable")
                        .stream().map(hut -> "blockhut" + hut).toList(),
                List.of("supplycampdeployer"));
    }
}
