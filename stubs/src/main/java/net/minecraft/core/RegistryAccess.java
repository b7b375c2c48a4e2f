// Stand-in for the host (Minecraft): the level's registries. Here every registry is the global
// BuiltInRegistries, so this only travels with the calls that take it.
package net.minecraft.core;

public interface RegistryAccess {
}
