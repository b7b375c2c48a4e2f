// Stand-in for the host (NeoForge): what a fluid is like (density, heat, sounds...).
package net.neoforged.neoforge.fluids;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.level.pathfinder.PathType;
import net.neoforged.neoforge.common.SoundActions;

public class FluidType {
    /**
     * Nothing reads these properties here; NeoForge's FluidType exposes each, as getDensity does.
     */
    private final Properties properties;

    public FluidType(Properties properties) {
        this.properties = properties;
    }

    public static final class Properties {
        int density = 1000, viscosity = 1000, temperature = 300, lightLevel;
        boolean canSwim = true, canDrown = true, canPushEntity = true, canExtinguish;
        /**
         * Unset path types are null here; NeoForge defaults them to WATER and WATER_BORDER.
         */
        PathType pathType, adjacentPathType;
        final Map<SoundActions, SoundEvent> sounds = new EnumMap<>(SoundActions.class);

        public static Properties create() { return new Properties(); }

        public Properties density(int v) { density = v; return this; }

        public Properties viscosity(int v) { viscosity = v; return this; }

        public Properties temperature(int v) { temperature = v; return this; }

        public Properties lightLevel(int v) { lightLevel = v; return this; }

        public Properties canSwim(boolean v) { canSwim = v; return this; }

        public Properties canDrown(boolean v) { canDrown = v; return this; }

        public Properties canPushEntity(boolean v) { canPushEntity = v; return this; }

        public Properties canExtinguish(boolean v) { canExtinguish = v; return this; }

        public Properties pathType(PathType v) { pathType = v; return this; }

        public Properties adjacentPathType(PathType v) { adjacentPathType = v; return this; }

        public Properties sound(SoundActions action, SoundEvent sound) { sounds.put(action, sound); return this; }
    }
}
