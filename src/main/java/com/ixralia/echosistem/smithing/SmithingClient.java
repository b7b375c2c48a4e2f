/*
 * On the client mod bus, gives every entry of MoltenFluids.ALL the same still and flowing textures
 * from the productivemetalworks namespace, tinted with that metal's color, and tints layer 1 of
 * each metal's bucket with the same color. Both handlers read ALL, which is filled during class
 * initialization of MoltenFluids, and then resolve holders through get().
 */
package com.ixralia.echosistem.smithing;

import net.minecraft.resources.ResourceLocation;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterColorHandlersEvent;
import net.neoforged.neoforge.client.extensions.common.IClientFluidTypeExtensions;
import net.neoforged.neoforge.client.extensions.common.RegisterClientExtensionsEvent;

/**
 * Texturas y colores de los fluidos fundidos en el cliente.
 *
 * <p>Las texturas son las de Productive Metalworks, tintadas con el color de
 * cada metal.
 */
@EventBusSubscriber(modid = "ixralia_echosistem", value = Dist.CLIENT, bus = EventBusSubscriber.Bus.MOD)
public final class SmithingClient {

    /**
     * All metals share these two textures; only the tint tells them apart.
     */
    private static final ResourceLocation STILL =
            ResourceLocation.fromNamespaceAndPath("productivemetalworks", "block/fluid/molten_metal");
    private static final ResourceLocation FLOW =
            ResourceLocation.fromNamespaceAndPath("productivemetalworks", "block/fluid/molten_metal_flow");

    private SmithingClient() {}

    @SubscribeEvent
    public static void fluids(RegisterClientExtensionsEvent event) {
        for (MoltenFluids.Molten m : MoltenFluids.ALL.values()) {
            // The roster color has no alpha, so OR-ing in 0xFF000000 makes the tint opaque; for
            // example, 0x336699 becomes 0xFF336699.
            int tint = 0xFF000000 | m.color();
            // A separate anonymous extension is created per metal, and each one captures its own
            // tint.
            event.registerFluidType(new IClientFluidTypeExtensions() {
                @Override public ResourceLocation getStillTexture() { return STILL; }
                @Override public ResourceLocation getFlowingTexture() { return FLOW; }
                @Override public int getTintColor() { return tint; }
            }, m.type().get());
        }
    }

    @SubscribeEvent
    public static void bucketColors(RegisterColorHandlersEvent.Item event) {
        for (MoltenFluids.Molten m : MoltenFluids.ALL.values()) {
            // Only layer 1 of the bucket model is tinted. Every other layer returns -1, which
            // means white, so those layers keep their texture colors.
            event.register((stack, layer) -> layer == 1 ? (0xFF000000 | m.color()) : -1,
                    m.bucket().get());
        }
    }
}
