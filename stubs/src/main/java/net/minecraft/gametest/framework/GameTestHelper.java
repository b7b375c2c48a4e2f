// Stand-in for the host (Minecraft): what a game test sees of its place in the level.
package net.minecraft.gametest.framework;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.GameType;

public class GameTestHelper {
    private final ServerLevel level;
    private final BlockPos origin;
    private boolean succeeded;

    public GameTestHelper(ServerLevel level, BlockPos origin) {
        this.level = level;
        this.origin = origin;
    }

    public ServerLevel getLevel() { return level; }

    public BlockPos absolutePos(BlockPos relative) {
        return origin.offset(relative.getX(), relative.getY(), relative.getZ());
    }

    /**
     * The mode argument is ignored here, while Minecraft gives the mock player the game mode it is
     * asked for.
     */
    public ServerPlayer makeMockPlayer(GameType mode) { return new ServerPlayer(UUID.randomUUID()); }

    public void assertTrue(boolean condition, String message) {
        if (!condition) throw new GameTestAssertException(message);
    }

    public void succeed() { succeeded = true; }

    public boolean hasSucceeded() { return succeeded; }
}
