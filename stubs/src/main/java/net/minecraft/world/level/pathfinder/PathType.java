// Stand-in for the host (Minecraft): how mobs treat a block when they find their way.
package net.minecraft.world.level.pathfinder;

public enum PathType {
    LAVA
}
