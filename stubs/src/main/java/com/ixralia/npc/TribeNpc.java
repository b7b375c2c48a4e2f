// Stand-in for the base mod Ixralia: a village NPC.
package com.ixralia.npc;

public class TribeNpc {
    private final NpcRole role;

    public TribeNpc(NpcRole role) {
        this.role = role;
    }

    public NpcRole getRole() { return role; }
}
