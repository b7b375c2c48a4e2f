// Stand-in for the host (NeoForge): NeoForge's own registries; here each key is the registry itself.
package net.neoforged.neoforge.registries;

import net.minecraft.core.Registry;
import net.neoforged.neoforge.fluids.FluidType;

public final class NeoForgeRegistries {
    public static final Registry<FluidType> FLUID_TYPES = new Registry<>(null);

    public static final class Keys {
        public static final Registry<FluidType> FLUID_TYPES = NeoForgeRegistries.FLUID_TYPES;

        private Keys() {}
    }

    private NeoForgeRegistries() {}
}
