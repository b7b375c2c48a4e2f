// Stand-in for the host (NeoForge): the client's call for item tints, which keeps what it is given.
package net.neoforged.neoforge.client.event;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.color.item.ItemColor;
import net.neoforged.bus.api.Event;

public abstract class RegisterColorHandlersEvent extends Event {

    public static class Item extends RegisterColorHandlersEvent {
        public final Map<net.minecraft.world.item.Item, ItemColor> colors = new HashMap<>();

        public void register(ItemColor color, net.minecraft.world.item.Item... items) {
            for (net.minecraft.world.item.Item item : items) colors.put(item, color);
        }
    }
}
