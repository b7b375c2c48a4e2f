// Stand-in for the host (NeoForge): the client's call for the looks of fluid types, which keeps
// what it is given.
package net.neoforged.neoforge.client.extensions.common;

import java.util.HashMap;
import java.util.Map;

import net.neoforged.bus.api.Event;
import net.neoforged.neoforge.fluids.FluidType;

public class RegisterClientExtensionsEvent extends Event {
    public final Map<FluidType, IClientFluidTypeExtensions> fluidTypes = new HashMap<>();

    public void registerFluidType(IClientFluidTypeExtensions extensions, FluidType... types) {
        for (FluidType type : types) fluidTypes.put(type, extensions);
    }
}
