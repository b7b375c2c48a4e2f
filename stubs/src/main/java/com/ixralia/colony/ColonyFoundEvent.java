// Stand-in for the base mod Ixralia: posted on the game bus when a player founds a colony by the base
// mod's own path; cancelled, the colony is not founded.
package com.ixralia.colony;

import net.minecraft.server.level.ServerPlayer;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.ICancellableEvent;

public class ColonyFoundEvent extends Event implements ICancellableEvent {
    private final ServerPlayer player;

    public ColonyFoundEvent(ServerPlayer player) {
        this.player = player;
    }

    public ServerPlayer getPlayer() { return player; }
}
