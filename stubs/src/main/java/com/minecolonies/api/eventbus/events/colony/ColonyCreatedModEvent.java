// Stand-in for the mod MineColonies: posted on its bus when a colony is created.
package com.minecolonies.api.eventbus.events.colony;

import com.minecolonies.api.colony.IColony;

public class ColonyCreatedModEvent {
    private final IColony colony;

    public ColonyCreatedModEvent(IColony colony) {
        this.colony = colony;
    }

    public IColony getColony() { return colony; }
}
