// Stand-in for the host (Minecraft): the server's level.
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.WorldGenLevel;

public class ServerLevel extends Level implements WorldGenLevel {
    private final MinecraftServer server;

    public ServerLevel(MinecraftServer server) {
        this.server = server;
    }

    public MinecraftServer getServer() { return server; }

    public RegistryAccess registryAccess() { return new RegistryAccess() {}; }

    /** Every chunk is always loaded here. */
    public void getChunk(BlockPos pos) {}
}
