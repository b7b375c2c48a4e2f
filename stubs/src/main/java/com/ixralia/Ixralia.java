// Stand-in for the base mod Ixralia: registers the base items that the callers name and, when the
// server starts, hands it the base recipes and hides the quest chains that mods asked to hide.
package com.ixralia;

import com.ixralia.content.Content;
import com.ixralia.quest.Quests;

import net.minecraft.world.item.Item;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.server.ServerStartedEvent;
import net.neoforged.neoforge.registries.DeferredRegister;

@Mod("ixralia")
public class Ixralia {

    public Ixralia(IEventBus modBus) {
        DeferredRegister.Items items = DeferredRegister.createItems("ixralia");
        for (String id : Content.ITEMS.keySet()) items.register(id, () -> new Item(new Item.Properties()));
        items.register(modBus);
        NeoForge.EVENT_BUS.addListener(ServerStartedEvent.class, e -> {
            Content.addRecipes(e.getServer());
            Quests.hideChains();
        });
    }
}
