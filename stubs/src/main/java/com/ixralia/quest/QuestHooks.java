// Stand-in for the base mod Ixralia: the quest chains that mods ask to hide.
package com.ixralia.quest;

import java.util.HashSet;
import java.util.Set;

public final class QuestHooks {
    public static final Set<String> HIDDEN_CHAINS = new HashSet<>();

    private QuestHooks() {}
}
