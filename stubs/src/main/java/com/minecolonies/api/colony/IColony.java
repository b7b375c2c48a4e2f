// Stand-in for the mod MineColonies: a colony, with its owner, structure pack and texture style.
package com.minecolonies.api.colony;

import java.util.UUID;

import net.minecraft.world.level.Level;

public interface IColony {
    interface IPermissions {
        UUID getOwner();
    }

    Level getWorld();

    IPermissions getPermissions();

    String getStructurePack();

    void setStructurePack(String pack);

    String getTextureStyle();

    void setTextureStyle(String style);
}
