/*
 * Reshapes village NPC shop offers through a hook: register adds filter to Shop.FILTERS, and
 * filter drops offers for disabled ixralia items and then appends the table that matches the NPC's
 * role. Table entries are plain id strings resolved against the item registry on each call, so any
 * entry whose item is not registered resolves to air and is skipped. missing reports those same
 * unresolved ids. Roles without a table keep only the filtered base offers.
 */
package com.ixralia.echosistem.villages;

import com.ixralia.content.Content;
import com.ixralia.npc.Shop;
import com.ixralia.npc.TribeNpc;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

/**
 * Tiendas de los NPCs de pueblo: del shop base se quitan los ítems
 * desactivados de Ixralia y se añade un surtido propio según su rol.
 * <p>Los ítems que no existen en el registro (mods ausentes) se omiten.
 */
public final class NpcShops {

    /**
     * A table row: a full item id, the stack size, then price, minRep and minLevel, which are
     * passed unchanged to the Shop.Offer constructor in that order.
     */
    private record Entry(String item, int count, int price, int minRep, int minLevel) {}

    // ── HERRERO: utillaje Silent Gear + fundición Productive Metalworks ──
    private static final List<Entry> BLACKSMITH = List.of(
            new Entry("silentgear:blueprint_book", 1, 300, 0, 1),
            new Entry("silentgear:crude_hammer", 1, 60, 0, 1),
            new Entry("silentgear:pickaxe_blueprint", 1, 120, 0, 1),
            new Entry("silentgear:sword_blueprint", 1, 120, 0, 1),
            new Entry("silentgear:axe_blueprint", 1, 120, 0, 1),
            new Entry("silentgear:helmet_blueprint", 1, 160, 5, 3),
            new Entry("silentgear:chestplate_blueprint", 1, 220, 5, 3),
            new Entry("silentgear:leggings_blueprint", 1, 200, 5, 3),
            new Entry("silentgear:boots_blueprint", 1, 160, 5, 3),
            new Entry("silentgear:bow_blueprint", 1, 180, 5, 3),
            new Entry("silentgear:metal_press", 1, 420, 10, 5),
            new Entry("silentgear:alloy_forge", 1, 520, 10, 5),
            new Entry("productivemetalworks:fire_brick", 16, 60, 0, 1),
            new Entry("productivemetalworks:fire_clay", 8, 40, 0, 1),
            new Entry("productivemetalworks:ingot_cast", 2, 90, 0, 1),
            new Entry("productivemetalworks:gear_cast", 2, 110, 5, 3),
            new Entry("productivemetalworks:nugget_cast", 2, 90, 5, 3),
            new Entry("productivemetalworks:casting_table", 1, 260, 5, 3),
            new Entry("productivemetalworks:casting_basin", 1, 260, 5, 3),
            new Entry("productivemetalworks:foundry_tap", 1, 140, 10, 5),
            new Entry("productivemetalworks:gray_foundry_controller", 1, 600, 15, 8),
            new Entry("productivemetalworks:gray_foundry_tank", 4, 160, 15, 8),
            new Entry("productivemetalworks:liquid_heating_coil", 1, 420, 15, 8)
    );

    // ── GANADERO: granja propia + víveres de Farmer's Delight / Farm & Charm ──
    private static final List<Entry> RANCHER = List.of(
            new Entry("farm_and_charm:pitchfork", 1, 90, 0, 1),
            new Entry("farm_and_charm:feeding_trough", 1, 80, 0, 1),
            new Entry("farm_and_charm:chicken_coop", 1, 120, 0, 1),
            new Entry("farm_and_charm:chicken_feed", 16, 20, 0, 1),
            new Entry("farm_and_charm:horse_fodder", 8, 24, 0, 1),
            new Entry("farm_and_charm:water_trough", 1, 90, 5, 3),
            new Entry("farm_and_charm:silo_wood", 1, 260, 10, 5),
            new Entry("farm_and_charm:fertilizer", 8, 30, 0, 2),
            new Entry("farm_and_charm:scarecrow", 1, 140, 5, 3),
            new Entry("farm_and_charm:plow", 1, 320, 10, 5),
            new Entry("farm_and_charm:seeder", 1, 420, 15, 8),
            new Entry("farm_and_charm:water_sprinkler", 1, 300, 10, 5),
            new Entry("farmersdelight:straw_bale", 2, 40, 0, 1),
            new Entry("farmersdelight:horse_feed", 4, 30, 0, 2),
            new Entry("farmersdelight:organic_compost", 4, 30, 0, 1),
            // semillas y arroz para arrancar el huerto
            new Entry("farmersdelight:rice", 8, 16, 0, 1),
            new Entry("farmersdelight:tomato_seeds", 8, 14, 0, 1),
            new Entry("farmersdelight:cabbage_seeds", 8, 14, 0, 1),
            new Entry("farm_and_charm:strawberry_seeds", 8, 16, 0, 1),
            new Entry("farm_and_charm:oat_seeds", 8, 14, 0, 1),
            new Entry("farm_and_charm:corn", 4, 18, 0, 1)
    );

    // ── COCINERO: estaciones de Farmer's Delight + estaciones y víveres de Farm & Charm ──
    private static final List<Entry> COOK = List.of(
            new Entry("farmersdelight:cooking_pot", 1, 240, 0, 1),
            new Entry("farmersdelight:skillet", 1, 160, 0, 1),
            new Entry("farmersdelight:stove", 1, 300, 5, 3),
            new Entry("farmersdelight:cutting_board", 1, 90, 0, 1),
            new Entry("farmersdelight:iron_knife", 1, 110, 0, 1),
            new Entry("farmersdelight:basket", 1, 90, 0, 1),
            new Entry("farm_and_charm:stove", 1, 300, 5, 3),
            new Entry("farm_and_charm:cooking_pot", 1, 240, 5, 3),
            new Entry("farm_and_charm:roaster", 1, 260, 10, 5),
            new Entry("farm_and_charm:crafting_bowl", 1, 120, 0, 1),
            new Entry("farm_and_charm:mincer", 1, 180, 10, 5),
            new Entry("farm_and_charm:cutting_board", 1, 90, 0, 1),
            new Entry("farm_and_charm:flour", 8, 18, 0, 1),
            new Entry("farm_and_charm:dough", 4, 24, 0, 1),
            new Entry("farm_and_charm:butter", 4, 40, 5, 2),
            new Entry("farm_and_charm:yeast", 4, 30, 5, 2),
            new Entry("farmersdelight:hot_cocoa", 2, 50, 5, 3),
            new Entry("farmersdelight:pumpkin_soup", 2, 70, 5, 3),
            new Entry("farmersdelight:beef_stew", 2, 90, 10, 5),
            new Entry("farmersdelight:apple_pie", 1, 110, 10, 5),
            new Entry("farmersdelight:shepherds_pie_block", 1, 260, 20, 10),
            new Entry("farm_and_charm:goulash", 2, 120, 15, 8)
    );

    /** Ítems del surtido que no existen en el registro. */
    public static List<String> missing() {
        // Walks the three tables in order and lists each id that resolves to air, which is what
        // the item registry returns for unknown ids; the list is empty when every entry resolves.
        List<String> out = new ArrayList<>();
        for (List<Entry> list : List.of(BLACKSMITH, RANCHER, COOK))
            for (Entry e : list)
                if (BuiltInRegistries.ITEM.get(ResourceLocation.parse(e.item())) == Items.AIR)
                    out.add(e.item());
        return out;
    }

    public static void register() {
        // The filter holds no state of its own and works only from its arguments and the static
        // tables, so it takes effect once this hook is added.
        Shop.FILTERS.add(NpcShops::filter);
    }

    /**
     * Returns a new list: the original offers minus disabled Ixralia items, followed by the role's
     * extra offers in table order. The input list is not modified.
     */
    static List<Shop.Offer> filter(TribeNpc npc, List<Shop.Offer> offers) {
        // The result is built in a fresh list, so the caller's offers are left untouched.
        List<Shop.Offer> out = new ArrayList<>();
        for (Shop.Offer o : offers) {
            // The namespace check matters because Content.disabledItem receives only the path, so
            // "ixralia" items must be told apart from same-named items of other mods.
            ResourceLocation key = BuiltInRegistries.ITEM.getKey(o.stack().getItem());
            // For example, a disabled ixralia:mithril_ingot is dropped, while an item with the
            // same path in another namespace is kept.
            if (key.getNamespace().equals("ixralia") && Content.disabledItem(key.getPath()))
                continue; // ítem de Ixralia desactivado
            out.add(o);
        }
        // The case labels are NpcRole constants whose names match the table fields; any other role
        // gets an empty list and so only the filtered base offers.
        List<Entry> extra = switch (npc.getRole()) {
            case BLACKSMITH -> BLACKSMITH;
            case RANCHER -> RANCHER;
            case COOK -> COOK;
            default -> List.of();
        };
        for (Entry e : extra) {
            // Ids are resolved on every call; if the farm_and_charm items are absent, a rancher
            // still receives the six farmersdelight entries.
            Item item = BuiltInRegistries.ITEM.get(ResourceLocation.parse(e.item()));
            if (item == Items.AIR) continue;
            // Each offer gets its own new stack, so offers never share an ItemStack; the
            // fire_brick row becomes a stack of 16 priced at 60.
            out.add(new Shop.Offer(new ItemStack(item, e.count()), e.price(), e.minRep(), e.minLevel()));
        }
        return out;
    }

    /**
     * A private constructor, because the class only holds static tables and hooks.
     */
    private NpcShops() {}
}
