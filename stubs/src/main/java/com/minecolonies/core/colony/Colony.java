// Stand-in for the mod MineColonies: a colony, created with its defaults and announced on the
// MineColonies event bus.
package com.minecolonies.core.colony;

import com.minecolonies.api.IMinecoloniesAPI;
import com.minecolonies.api.colony.IColony;
import com.minecolonies.api.eventbus.events.colony.ColonyCreatedModEvent;

import java.util.UUID;

import net.minecraft.world.level.Level;

public class Colony implements IColony {
    private final Level world;
    private final UUID owner;
    private String structurePack = "Default";
    private String textureStyle = "default";

    private Colony(Level world, UUID owner) {
        this.world = world;
        this.owner = owner;
    }

    public static Colony create(Level world, UUID owner) {
        Colony colony = new Colony(world, owner);
        IMinecoloniesAPI.getInstance().getEventBus().post(new ColonyCreatedModEvent(colony));
        return colony;
    }

    @Override public Level getWorld() { return world; }

    @Override public IPermissions getPermissions() { return () -> owner; }

    @Override public String getStructurePack() { return structurePack; }

    @Override public void setStructurePack(String pack) { structurePack = pack; }

    @Override public String getTextureStyle() { return textureStyle; }

    @Override public void setTextureStyle(String style) { textureStyle = style; }
}
