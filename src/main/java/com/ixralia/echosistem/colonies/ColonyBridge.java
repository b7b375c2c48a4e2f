package com.ixralia.echosistem.colonies;

import com.ixralia.colony.ColonyFoundEvent;
import com.ixralia.echosistem.Echosistem;
import com.ixralia.rpg.ModAttachments;
import com.ixralia.rpg.PlayerRpgData;
import com.ldtteam.structurize.storage.StructurePackMeta;
import com.ldtteam.structurize.storage.StructurePacks;
import com.minecolonies.api.IMinecoloniesAPI;
import com.minecolonies.api.colony.IColony;
import com.minecolonies.api.eventbus.events.colony.ColonyCreatedModEvent;

import java.util.Map;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.server.ServerStartedEvent;

/**
 * Pegamento MineColonies–Ixralia. Al crear la colonia: structure pack y TextureStyle
 * según la raza del dueño. Al fundar por la vía propia: se cancela y se dan al jugador
 * las herramientas de despliegue de MineColonies.
 */
@EventBusSubscriber(modid = Echosistem.MODID)
public final class ColonyBridge {

    /** Raza → TextureStyle de MineColonies. */
    private static final Map<String, String> TEXTURES = Map.ofEntries(
            Map.entry("human", "medieval"),
            Map.entry("elf", "hellenic"),
            Map.entry("beastfolk", "nordic"),
            Map.entry("dwarf", "nordic"),
            Map.entry("giant", "nordic"),
            Map.entry("golem", "modern"),
            Map.entry("draconid", "eastasian"),
            Map.entry("netherfolk", "nether"),
            Map.entry("taranta", "eastasian"),
            Map.entry("goblin", "default"),
            Map.entry("insectoid", "default"),
            Map.entry("slime", "default"),
            Map.entry("fairy", "hellenic"),
            Map.entry("merfolk", "hellenic"),
            Map.entry("dhampir", "undead"),
            Map.entry("lycan", "undead"),
            Map.entry("monster", "undead")
    );

    /** Estilo para la raza; "default" si falta. */
    public static String textureFor(String race) {
        // Races not in the table, including unknown ones, get the "default" style.
        return TEXTURES.getOrDefault(race, "default");
    }

    /**
     * Structure pack asignado a la raza: el pack cuya carpeta se llama como la raza y
     * cuyo nombre empieza por "Ixralia". Fallback: el pack Humans.
     */
    public static String packFor(String race) {
        // This blocks until Structurize has finished loading its packs. Otherwise the list could
        // be incomplete and fall back to Humans by mistake.
        StructurePacks.waitUntilFinishedLoading();
        for (StructurePackMeta meta : StructurePacks.getPackMetas()) {
            // A pack must match on both the folder name and the "Ixralia" prefix, so a third-party
            // pack in a folder with the same name is not picked.
            if (meta.getPath().getFileName() != null && meta.getPath().getFileName().toString().equals(race)
                    && meta.getName().startsWith("Ixralia")) {
                return meta.getName();
            }
        }
        // The fallback name has to match the Humans pack's name exactly.
        return "Ixralia: Humans";
    }

    /** Whether onColonyCreated is already on the MineColonies event bus. */
    private static boolean subscribed;

    /**
     * The handler subscribes to the MineColonies event bus when the server starts, because that
     * bus is reached through the API instance.
     */
    @SubscribeEvent
    public static void onServerStarted(ServerStartedEvent e) {
        // The API's bus outlives the server, so a server started again in the same session
        // must not subscribe a second time.
        if (subscribed) {
            return;
        }
        subscribed = true;
        // Dueño de la colonia creada → raza → pack propio + estilo.
        IMinecoloniesAPI.getInstance().getEventBus().subscribe(ColonyCreatedModEvent.class, ColonyBridge::onColonyCreated);
    }

    private static void onColonyCreated(ColonyCreatedModEvent ev) {
        IColony colony = ev.getColony();
        if (!(colony.getWorld() instanceof ServerLevel level)) {
            return;
        }
        // The owner is only looked up among players currently online. If the owner is offline, the
        // colony keeps MineColonies' default pack and style.
        ServerPlayer owner = level.getServer().getPlayerList().getPlayer(colony.getPermissions().getOwner());
        if (owner == null) {
            return;
        }
        // A player with no race counts as "human". Only the path of the race id is used as the
        // key.
        String race = owner.getData(ModAttachments.RPG_DATA).getRace().map(ResourceLocation::getPath).orElse("human");
        colony.setStructurePack(packFor(race));
        colony.setTextureStyle(textureFor(race));
    }

    @SubscribeEvent
    public static void onFound(ColonyFoundEvent ev) {
        // Cancela la fundación y da las herramientas de MineColonies en su lugar.
        ev.setCanceled(true);
        ServerPlayer p = ev.getPlayer();
        giveStarterItems(p);
        p.sendSystemMessage(Component.translatable("ixralia_echosistem.colony.redirect"));
    }

    /** Da el Supply Camp y la cabaña del Town Hall, si el jugador no los tiene ya. */
    public static void giveStarterItems(Player p) {
        give(p, "minecolonies:supplycampdeployer");
        give(p, "minecolonies:blockhuttownhall");
    }

    private static void give(Player p, String id) {
        Item item = BuiltInRegistries.ITEM.get(ResourceLocation.parse(id));
        // The check looks for an identical single stack in the inventory, so having one already
        // means no second one is given.
        if (p.getInventory().contains(new ItemStack(item))) {
            return;
        }
        // If the inventory is full, add gives up and the item is not handed out.
        p.getInventory().add(new ItemStack(item));
    }

    private ColonyBridge() {
    }
}
