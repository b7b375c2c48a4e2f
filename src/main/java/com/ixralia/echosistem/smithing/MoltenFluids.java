/*
 * Builds one molten-metal fluid set per entry of a bundled JSON roster. The static block reads the
 * "fluids" array and calls register(String, int, int) once per entry. Each call queues a fluid
 * type, a source fluid, a flowing fluid, a liquid block and a bucket on four shared deferred
 * registers, and stores their holders in ALL under the metal id, in file order. Nothing is
 * actually created until register(IEventBus) attaches the registers to the mod bus and the
 * registry events run the queued suppliers.
 */
package com.ixralia.echosistem.smithing;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.registries.Registries;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.BucketItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.pathfinder.PathType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.common.SoundActions;
import net.neoforged.neoforge.fluids.BaseFlowingFluid;
import net.neoforged.neoforge.fluids.FluidType;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

/**
 * Fluidos de metal fundido, uno por cada metal del roster: tipo, fuente,
 * fluido que corre, bloque y cubo.
 */
public final class MoltenFluids {

    /**
     * The four registers share one namespace and only queue entries at this point. They are
     * declared before ALL and the static block because Java runs static initializers in textual
     * order, so they already exist when the block queues entries.
     */
    public static final DeferredRegister<FluidType> FLUID_TYPES =
            DeferredRegister.create(NeoForgeRegistries.Keys.FLUID_TYPES, "ixralia_echosistem");
    public static final DeferredRegister<Fluid> FLUIDS =
            DeferredRegister.create(Registries.FLUID, "ixralia_echosistem");
    public static final DeferredRegister.Blocks BLOCKS =
            DeferredRegister.createBlocks("ixralia_echosistem");
    public static final DeferredRegister.Items ITEMS =
            DeferredRegister.createItems("ixralia_echosistem");

    /**
     * Holds one metal's holders plus its roster data. color is the raw value from the JSON, with
     * no alpha added here, and temperature is also passed to the FluidType.
     */
    public record Molten(
            String id, int color, int temperature,
            DeferredHolder<FluidType, FluidType> type,
            DeferredHolder<Fluid, BaseFlowingFluid.Source> source,
            DeferredHolder<Fluid, BaseFlowingFluid.Flowing> flowing,
            DeferredBlock<LiquidBlock> block,
            DeferredItem<BucketItem> bucket) {}

    /** Indexados por el metal. */
    public static final Map<String, Molten> ALL = new LinkedHashMap<>();

    static {
        // This block runs when the class is first initialized, for example by the first call to
        // register(IEventBus). If the resource is missing, the thrown IllegalStateException makes
        // class initialization fail, and no entry is registered.
        List<String> ids = new ArrayList<>();
        try (InputStream in = MoltenFluids.class
                .getResourceAsStream("/data/ixralia_echosistem/roster/metals.json")) {
            if (in == null) throw new IllegalStateException(
                    "Falta data/ixralia_echosistem/roster/metals.json (ejecuta node tools/gen-smithing.js)");
            // The JSON must be a top-level object with a "fluids" array. Each element needs id,
            // color and temperature; Gson returns null for a missing key, so the getAs call then
            // fails.
            for (JsonElement e : JsonParser.parseReader(
                            new InputStreamReader(in, StandardCharsets.UTF_8))
                    .getAsJsonObject().getAsJsonArray("fluids")) {
                JsonObject j = e.getAsJsonObject();
                register(j.get("id").getAsString(), j.get("color").getAsInt(),
                        j.get("temperature").getAsInt());
            }
        } catch (IOException e) {
            // Wraps an IOException from reading or closing the stream, because a static
            // initializer cannot throw checked exceptions.
            throw new IllegalStateException(e);
        }
    }

    private static void register(String metal, int color, int temperature) {
        // For metal "copper" this produces molten_copper for the fluid type, source and block,
        // molten_copper_flowing for the flowing fluid and molten_copper_bucket for the bucket.
        String id = "molten_" + metal;

        // Only the temperature varies by metal. Every other setting, including the lava path type
        // and the lava bucket sounds, is the same for all entries.
        var type = FLUID_TYPES.register(id, () -> new FluidType(FluidType.Properties.create()
                .density(3000)
                .viscosity(6000)
                .temperature(temperature)
                .lightLevel(10)
                .canSwim(false)
                .canDrown(false)
                .canPushEntity(true)
                .pathType(PathType.LAVA)
                .adjacentPathType(null)
                .canExtinguish(false)
                .sound(SoundActions.BUCKET_FILL, SoundEvents.BUCKET_FILL_LAVA)
                .sound(SoundActions.BUCKET_EMPTY, SoundEvents.BUCKET_EMPTY_LAVA)));

        // Fluidos, bloque y cubo se refieren entre sí: los holders se guardan en
        // arrays para que las propiedades los lean cuando ya estén registrados.
        @SuppressWarnings("unchecked")
        DeferredHolder<Fluid, BaseFlowingFluid.Source>[] src = new DeferredHolder[1];
        @SuppressWarnings("unchecked")
        DeferredHolder<Fluid, BaseFlowingFluid.Flowing>[] flow = new DeferredHolder[1];
        // One-element arrays are used because lambdas can only capture effectively final locals.
        // The array reference is final, while its single slot is filled in further down.
        DeferredBlock<LiquidBlock>[] blk = new DeferredBlock[1];
        DeferredItem<BucketItem>[] bkt = new DeferredItem[1];

        // A fresh Properties is built on each call, one for the source and one for the flowing
        // fluid. A method reference such as src[0]::get reads src[0] when props.get() runs, which
        // happens inside a supplier after all four slots are set; calling get() earlier in this
        // method would read null slots.
        var props = new Object() {
            BaseFlowingFluid.Properties get() {
                // The source and flowing fluids receive identical settings, so both report the
                // same type, block and bucket.
                return new BaseFlowingFluid.Properties(type, src[0]::get, flow[0]::get)
                        .block(blk[0]::get)
                        .bucket(bkt[0]::get)
                        .slopeFindDistance(2)
                        .levelDecreasePerBlock(2)
                        .tickRate(30);
            }
        };

        // Assignment order here does not matter for the suppliers, because they run only during
        // registry events, after this method has returned.
        src[0] = FLUIDS.register(id, () -> new BaseFlowingFluid.Source(props.get()));
        flow[0] = FLUIDS.register(id + "_flowing", () -> new BaseFlowingFluid.Flowing(props.get()));

        // The block copies lava's full block behaviour, and noLootTable means it drops nothing
        // when broken.
        blk[0] = BLOCKS.register(id, () -> new LiquidBlock(src[0].get(),
                BlockBehaviour.Properties.ofFullCopy(Blocks.LAVA).noLootTable()));
        // Using the empty bucket as the craft remainder means crafting with a full bucket gives
        // the empty one back. Full buckets stack only to 1.
        bkt[0] = ITEMS.register(id + "_bucket", () -> new BucketItem(src[0].get(),
                new Item.Properties().craftRemainder(Items.BUCKET).stacksTo(1)));

        // ALL stores holders, so values are available only after registration. Because ALL is a
        // LinkedHashMap, it keeps the roster's order, and a repeated metal id replaces the earlier
        // entry.
        ALL.put(metal, new Molten(metal, color, temperature, type, src[0], flow[0], blk[0], bkt[0]));
    }

    /**
     * Expects the mod event bus. Calling this also triggers class initialization, so the roster is
     * read and queued before the registers are attached.
     */
    public static void register(IEventBus bus) {
        FLUID_TYPES.register(bus);
        FLUIDS.register(bus);
        BLOCKS.register(bus);
        ITEMS.register(bus);
    }

    /**
     * Only static members are used; the class is never instantiated.
     */
    private MoltenFluids() {}
}
