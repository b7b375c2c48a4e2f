// Stand-in for the base mod Ixralia: the jobs of village NPCs.
package com.ixralia.npc;

public enum NpcRole {
    BLACKSMITH, RANCHER, COOK, FISHER
}
