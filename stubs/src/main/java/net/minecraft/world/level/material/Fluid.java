// Stand-in for the host (Minecraft): a fluid type.
package net.minecraft.world.level.material;

public abstract class Fluid {
}
