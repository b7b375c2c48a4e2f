// Stand-in for the base mod Ixralia: an NPC's shop, the base offers of its role passed through the
// filters that mods add.
package com.ixralia.npc;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public final class Shop {
    public static final List<BiFunction<TribeNpc, List<Offer>, List<Offer>>> FILTERS = new ArrayList<>();

    public record Offer(ItemStack stack, int price, int minRep, int minLevel) {}

    private static final Map<NpcRole, List<String>> BASE = Map.of(
            NpcRole.BLACKSMITH, List.of("smith_hammer", "mithril_ingot"),
            NpcRole.COOK, List.of("cooking_pot", "rice"),
            NpcRole.RANCHER, List.of("rice"),
            NpcRole.FISHER, List.of("reed_rod"));

    public static List<Offer> offers(TribeNpc npc) {
        List<Offer> offers = BASE.get(npc.getRole()).stream()
                .map(id -> new Offer(new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.fromNamespaceAndPath("ixralia", id))), 50, 0, 1))
                .toList();
        for (var filter : FILTERS) offers = filter.apply(npc, offers);
        return offers;
    }

    private Shop() {}
}
