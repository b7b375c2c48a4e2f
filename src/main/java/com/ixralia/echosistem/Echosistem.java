package com.ixralia.echosistem;

import com.ixralia.content.Content;
import com.ixralia.echosistem.smithing.MoltenFluids;
import com.ixralia.echosistem.villages.NpcShops;
import com.ixralia.echosistem.villages.VillageProps;
import com.ixralia.quest.QuestHooks;
import com.mojang.logging.LogUtils;

import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;

import org.slf4j.Logger;

/**
 * Pegamento del ecosistema Ixralia Echosistem.
 */
@Mod(Echosistem.MODID)
public class Echosistem {
    /**
     * Namespace for every id this mod builds through id().
     */
    public static final String MODID = "ixralia_echosistem";
    public static final Logger LOGGER = LogUtils.getLogger();

    public Echosistem(IEventBus modBus) {
        // The fluids must be registered on the mod bus during construction, before the bus fires
        // its registry events.
        MoltenFluids.register(modBus);
        // Quita las pestañas de crafteo de los addons de craftsmanship.
        Content.DISABLED_TABS.addAll(List.of(
                "forge", "metallurgy", "kitchen", "ranch"));
        // Pueblo: tienda del aldeano + decorado del pueblo.
        NpcShops.register();
        VillageProps.register();
        // Los capítulos de forjado/cocina/ganadería quedan ocultos.
        QuestHooks.HIDDEN_CHAINS.addAll(List.of("g_forge", "g_cook", "g_ranch"));
        LOGGER.info("Ixralia Echosistem cargado");
    }

    /**
     * Places the path under MODID, e.g. "foo" becomes ixralia_echosistem:foo.
     */
    public static ResourceLocation id(String path) {
        return ResourceLocation.fromNamespaceAndPath(MODID, path);
    }
}
