/*
 * Loads the mod in a client host once and then checks what it wires into the base mod and the
 * other mods: game-test results, hooks handed to the base mod, molten fluids and their client
 * colours, colony packs chosen by the owner's race, the cancelled base founding path, blueprint
 * building and export, shop filters and workplace props. The host and the game-test results are
 * static state filled by load before any test runs. Tests that place blocks share the one
 * overworld, each at its own distant coordinates.
 */
package com.ixralia.echosistem;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ixralia.colony.BuildingType;
import com.ixralia.colony.ColonyFoundEvent;
import com.ixralia.content.Content;
import com.ixralia.echosistem.colonies.BlueprintExporter;
import com.ixralia.echosistem.colonies.HutMapping;
import com.ixralia.echosistem.smithing.MoltenFluids;
import com.ixralia.npc.NpcRole;
import com.ixralia.npc.Shop;
import com.ixralia.npc.TribeNpc;
import com.ixralia.quest.QuestChapters;
import com.ixralia.quest.QuestHooks;
import com.ixralia.rpg.ModAttachments;
import com.ixralia.world.TribePalette;
import com.ixralia.world.TribeVillage;
import com.ldtteam.structurize.blueprints.v1.Blueprint;
import com.ldtteam.structurize.blueprints.v1.BlueprintUtil;
import com.minecolonies.api.IMinecoloniesAPI;
import com.minecolonies.api.colony.IColony;
import com.minecolonies.api.eventbus.events.colony.ColonyCreatedModEvent;
import com.minecolonies.core.colony.Colony;

import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.NbtAccounter;
import net.minecraft.nbt.NbtIo;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.loading.Host;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.server.ServerStartedEvent;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Each job through the mod as the host stand-in loads it: as a client, whose integrated server
 * then runs the game tests (exporting the blueprints to ECHO_EXPORT_DIR, set by the build).
 */
class EchosistemTest {

  private static Host host;
  /**
   * Game-test name to its failure message, where a passing test maps to null.
   */
  private static Map<String, String> gameTests;

  @BeforeAll
  static void load() throws Exception {
    // Starting as a client gives the client extensions and item colours that the colour test
    // reads, and the integrated server that runs the game tests.
    host = Host.start(Dist.CLIENT);
    gameTests = host.runGameTests();
  }

  private static Block block(String id) {
    // Looks a block up by its full id, so blocks of other mods are reached without their classes.
    return BuiltInRegistries.BLOCK.get(ResourceLocation.parse(id));
  }

  @Test
  void gameTestsPassButThoseCountingContentThisSourceLacks() {
    // All 16 game tests must report, and the count catches one that is added or lost.
    assertEquals(16, gameTests.size());
    // The four tests that are expected to fail, each with its exact message; for any other name,
    // get gives null, so that test must have passed.
    Map<String, String> absent = Map.of(
        "FarmingTests.kitchenRecipesReachBothMods", "Recetas de Farmer's Delight cargadas: 0",
        "SmithingTests.foundryRecipesAndSilentGearMaterialsLoad", "Receta melting/ingots/mithril",
        "BridgeTests.questsOfReplacedContentAreGone", "Quedan las demás misiones: 2",
        "BridgeTests.echosistemQuestsAreValid", "Misiones de Echosistem: 0");
    gameTests.forEach((name, failure) -> assertEquals(absent.get(name), failure, name));
  }

  @Test
  void loadingHandsTheBaseModItsHooks() {
    // containsAll lets other mods disable more tabs without breaking the check.
    assertTrue(Content.DISABLED_TABS.containsAll(List.of("forge", "metallurgy", "kitchen", "ranch")));
    assertTrue(QuestHooks.HIDDEN_CHAINS.containsAll(List.of("g_forge", "g_cook", "g_ranch")));
    // Null means the chain has no quests left, because the server start that ran the game tests
    // dropped the hidden chains.
    assertNull(QuestChapters.get("g_forge"));
    // Exactly one filter and one hook, so a second registration of either would fail here.
    assertEquals(1, Shop.FILTERS.size());
    assertEquals(1, TribeVillage.WORKPLACE_HOOKS.size());
    assertEquals("ixralia_echosistem:molten_mithril", Echosistem.id("molten_mithril").toString());
  }

  @Test
  void eachRosterMetalIsAMoltenFluidWiredToItsBlockAndBucket() {
    // Comparing lists checks order as well, so the map must iterate in this roster order.
    assertEquals(List.of("mithril", "adamantite", "damascus_steel", "eternium"), List.copyOf(MoltenFluids.ALL.keySet()));
    for (MoltenFluids.Molten m : MoltenFluids.ALL.values()) {
      // Each check is by identity, so the block, bucket, source, flowing fluid and type must be
      // the same registered objects; the metal id names the failing entry.
      assertSame(m.source().get(), m.block().get().fluid(), m.id());
      assertSame(m.source().get(), m.bucket().get().content(), m.id());
      assertSame(m.block().get(), m.flowing().get().getBlock(), m.id());
      assertSame(m.bucket().get(), m.source().get().getBucket(), m.id());
      assertSame(m.flowing().get(), m.source().get().getFlowing(), m.id());
      assertSame(m.type().get(), m.flowing().get().getFluidType(), m.id());
      assertSame(Items.BUCKET, m.bucket().get().getCraftingRemainingItem(), m.id());
    }
  }

  @Test
  void aClientDrawsEachMoltenFluidInItsMetalsColour() {
    MoltenFluids.Molten m = MoltenFluids.ALL.get("adamantite");
    var look = host.clientExtensions.fluidTypes.get(m.type().get());
    assertEquals("productivemetalworks:block/fluid/molten_metal", look.getStillTexture().toString());
    assertEquals("productivemetalworks:block/fluid/molten_metal_flow", look.getFlowingTexture().toString());
    // The colour is ARGB with full alpha, and the fluid type and the bucket must both use it.
    assertEquals(0xFF8A2B62, look.getTintColor());
    var tint = host.itemColors.colors.get(m.bucket().get());
    ItemStack bucket = new ItemStack(m.bucket().get());
    // Layer 0, the bucket itself, gets -1, which means no tint; only layer 1, the fluid, takes the
    // metal colour.
    assertEquals(-1, tint.getColor(bucket, 0));
    assertEquals(0xFF8A2B62, tint.getColor(bucket, 1));
  }

  @Test
  void aNewColonyTakesThePackAndStyleOfItsOnlineOwnersRace() {
    ServerLevel level = host.server.overworld();
    ServerPlayer elf = new ServerPlayer(UUID.randomUUID());
    // The race is set before the player joins, so the owner is online with a race when the colony
    // is created.
    elf.getData(ModAttachments.RPG_DATA).setRace(ResourceLocation.fromNamespaceAndPath("ixralia", "elf"));
    ServerPlayer raceless = new ServerPlayer(UUID.randomUUID());
    host.server.getPlayerList().placeNewPlayer(elf);
    host.server.getPlayerList().placeNewPlayer(raceless);

    Colony elves = Colony.create(level, elf.getUUID());
    assertEquals("Ixralia: Elves", elves.getStructurePack());
    assertEquals("hellenic", elves.getTextureStyle());
    Colony humans = Colony.create(level, raceless.getUUID());
    assertEquals("Ixralia: Humans", humans.getStructurePack());
    assertEquals("medieval", humans.getTextureStyle());
    // A random UUID belongs to no player in the list, so the colony keeps its own default pack and
    // style.
    Colony offline = Colony.create(level, UUID.randomUUID());
    assertEquals("Default", offline.getStructurePack());
    assertEquals("default", offline.getTextureStyle());

    // A server started again in the same session keeps one handler on the MineColonies bus.
    NeoForge.EVENT_BUS.post(new ServerStartedEvent(host.server));
    // Collects every setStructurePack call: one entry means one handler, and a handler registered
    // twice would add two.
    List<String> packs = new ArrayList<>();
    // The colony's pack and style read as null, and its owner is the elf, so the handler should
    // set the elves' pack once.
    IMinecoloniesAPI.getInstance().getEventBus().post(new ColonyCreatedModEvent(new IColony() {
      public Level getWorld() { return level; }
      public IPermissions getPermissions() { return elf::getUUID; }
      public String getStructurePack() { return null; }
      public void setStructurePack(String pack) { packs.add(pack); }
      public String getTextureStyle() { return null; }
      public void setTextureStyle(String style) { }
    }));
    assertEquals(List.of("Ixralia: Elves"), packs);
  }

  @Test
  void foundingByTheBasePathIsCancelledAndHandsOutTheMineColoniesItemsOnce() {
    ServerPlayer player = new ServerPlayer(UUID.randomUUID());
    // post returns the event, so the cancellation can be read straight away.
    assertTrue(NeoForge.EVENT_BUS.post(new ColonyFoundEvent(player)).isCanceled());
    // A second founding attempt by the same player must not hand out the items again.
    NeoForge.EVENT_BUS.post(new ColonyFoundEvent(player));

    for (String id : List.of("minecolonies:supplycampdeployer", "minecolonies:blockhuttownhall")) {
      var item = BuiltInRegistries.ITEM.get(ResourceLocation.parse(id));
      // Counts are summed over all stacks, so two stacks of one item would also fail the check for
      // 1.
      assertEquals(1, player.getInventory().items.stream().filter(s -> s.is(item)).mapToInt(ItemStack::getCount).sum(), id);
    }
    // Two attempts leave two messages, even though the items were given only once.
    assertEquals(2, player.messages.size());
    assertTrue(player.messages.get(0).startsWith("Colonies are founded with MineColonies"), player.messages.get(0));
  }

  @Test
  void aBlueprintHoldsTheHutAtTheMarkAndLeavesTheBoxEmpty() {
    ServerLevel level = host.server.overworld();
    BlockPos origin = new BlockPos(-5000, 100, 0);
    Blueprint bp = BlueprintExporter.build(level, origin, BuildingType.TOWN_HALL, 1, "dwarf", HutMapping.ALL.get(BuildingType.TOWN_HALL));
    // Level 1 stands from x -3 to 3, z -1 (the mark) to 6, y -5 (the foundation's last row) to 4.
    assertEquals(List.of(7, 10, 8), List.of((int) bp.getSizeX(), (int) bp.getSizeY(), (int) bp.getSizeZ()));
    assertEquals(new BlockPos(3, 5, 0), bp.getPrimaryBlockOffset());
    assertTrue(bp.getPalette().contains(block("minecolonies:blockhuttownhall").defaultBlockState()));
    // The mark and a wall cell at (3, 1, 0) are air again after the build, so building the
    // blueprint leaves no blocks in the level.
    assertTrue(level.getBlockState(origin.offset(0, 0, -1)).isAir());
    assertTrue(level.getBlockState(origin.offset(3, 1, 0)).isAir());

    // A hut block id that is not registered makes build throw.
    assertThrows(IllegalStateException.class, () -> BlueprintExporter.build(level, origin, BuildingType.FARM, 1, "human",
        new HutMapping.Hut("minecolonies:blockhutnowhere", "agriculture", "farm")));
  }

  @Test
  void exportModeWritesEveryStyleAndLevelAsReadableBlueprints() throws Exception {
    // The build sets this variable; without it, getenv gives null and Path.of throws.
    Path dir = Path.of(System.getenv("ECHO_EXPORT_DIR"));
    for (String race : TribePalette.tribes()) {
      for (var e : HutMapping.ALL.entrySet()) {
        // Levels run from 1 to maxLevel inclusive, for example five files for a TOWN_HALL in each
        // tribe, under race/folder/file plus the level.
        for (int level = 1; level <= e.getKey().maxLevel; level++) {
          assertTrue(Files.isRegularFile(dir.resolve(race + "/" + e.getValue().folder() + "/" + e.getValue().file() + level + ".blueprint")));
        }
      }
    }
    try (InputStream in = Files.newInputStream(dir.resolve("elf/craftsmanship/metallurgy/blacksmith3.blueprint"))) {
      // The files are compressed NBT; reading one back through BlueprintUtil checks that the
      // written file round-trips.
      Blueprint back = BlueprintUtil.readBlueprintFromNBT(NbtIo.readCompressed(in, NbtAccounter.unlimitedHeap()), host.server.overworld().registryAccess());
      assertEquals("blacksmith3.blueprint", back.getName());
      assertTrue(back.getPalette().contains(block("minecraft:stone").defaultBlockState()));
      assertTrue(back.getPalette().contains(block("minecolonies:blockhutblacksmith").defaultBlockState()));
    }
  }

  @Test
  void villageShopsDropDisabledBaseItemsAndAddTheRolesOwn() {
    // The blacksmith's base offers are smith_hammer and mithril_ingot; smith_hammer is in the
    // disabled forge tab, so only the ingot stays.
    List<Shop.Offer> smith = Shop.offers(new TribeNpc(NpcRole.BLACKSMITH));
    List<String> ids = smith.stream().map(o -> BuiltInRegistries.ITEM.getKey(o.stack().getItem()).toString()).toList();
    // The kept base offer comes first, followed by the role's own offers, which start with the
    // blueprint book.
    assertEquals(List.of("ixralia:mithril_ingot", "silentgear:blueprint_book"), ids.subList(0, 2));
    assertEquals(24, ids.size());
    Shop.Offer bricks = smith.get(ids.indexOf("productivemetalworks:fire_brick"));
    // The fire brick offer gives a stack of 16 for 60, needs no reputation and is open from level
    // 1.
    assertEquals(List.of(16, 60, 0, 1), List.of(bricks.stack().getCount(), bricks.price(), bricks.minRep(), bricks.minLevel()));

    List<Shop.Offer> fisher = Shop.offers(new TribeNpc(NpcRole.FISHER));
    // The fisher keeps its base reed_rod, whose fishing tab is not disabled, and gains no offers
    // of its own.
    assertEquals(1, fisher.size());
    assertSame(BuiltInRegistries.ITEM.get(ResourceLocation.parse("ixralia:reed_rod")), fisher.get(0).stack().getItem());
  }

  @Test
  void workplacePropsTakeFreeCellsWithFloorInsideTheClipFacingTheNpc() {
    ServerLevel level = host.server.overworld();
    BlockPos npc = new BlockPos(5000, 70, 0);
    for (Direction d : List.of(Direction.NORTH, Direction.EAST, Direction.SOUTH)) {
      // A floor goes under north, east and south only, so west lacks floor.
      level.setBlock(npc.relative(d).below(), Blocks.STONE.defaultBlockState(), Block.UPDATE_CLIENTS);
    }
    // North is out of the clip and west has no floor: the two props go east and south.
    BoundingBox clip = new BoundingBox(4999, 60, 0, 5001, 80, 1);
    TribeVillage.decorateWorkplace(level, clip, NpcRole.BLACKSMITH, npc, 0L);

    assertTrue(level.getBlockState(npc.relative(Direction.NORTH)).isAir());
    assertTrue(level.getBlockState(npc.relative(Direction.WEST)).isAir());
    BlockState table = level.getBlockState(npc.relative(Direction.EAST));
    assertSame(block("productivemetalworks:casting_table"), table.getBlock());
    // Each prop faces back toward the NPC: the east table faces west, and the south press faces
    // north.
    assertEquals(Direction.WEST, table.getValue(BlockStateProperties.HORIZONTAL_FACING));
    BlockState press = level.getBlockState(npc.relative(Direction.SOUTH));
    assertSame(block("silentgear:metal_press"), press.getBlock());
    assertEquals(Direction.NORTH, press.getValue(BlockStateProperties.HORIZONTAL_FACING));

    BlockPos fisher = new BlockPos(6000, 70, 0);
    level.setBlock(fisher.relative(Direction.NORTH).below(), Blocks.STONE.defaultBlockState(), Block.UPDATE_CLIENTS);
    // The fisher has floor to the north inside a wide clip, yet the north cell stays air, so the
    // fisher gets no props.
    TribeVillage.decorateWorkplace(level, new BoundingBox(5990, 60, -10, 6010, 80, 10), NpcRole.FISHER, fisher, 0L);
    assertTrue(level.getBlockState(fisher.relative(Direction.NORTH)).isAir());
  }
}
