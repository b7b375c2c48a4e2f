// Stand-in for the host (NeoForge): how the client draws a fluid type.
package net.neoforged.neoforge.client.extensions.common;

import net.minecraft.resources.ResourceLocation;

public interface IClientFluidTypeExtensions {
    ResourceLocation getStillTexture();

    ResourceLocation getFlowingTexture();

    default int getTintColor() { return 0xFFFFFFFF; }
}
