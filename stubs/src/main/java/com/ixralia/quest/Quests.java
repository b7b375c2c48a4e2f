// Stand-in for the base mod Ixralia: the quest book, a few quests in four chains.
package com.ixralia.quest;

import java.util.ArrayList;
import java.util.List;

public final class Quests {
    public static final List<Quest> ALL = new ArrayList<>(List.of(
            quest("g_forge_overview", "g_forge", List.of(), Quest.Type.COLLECT, "ixralia:mithril_ingot"),
            quest("craft_forge_1", "g_forge", List.of("g_forge_overview"), Quest.Type.CRAFT, "ixralia:smith_hammer"),
            quest("cook_rice_1", "g_cook", List.of(), Quest.Type.CRAFT, "ixralia:cooking_pot"),
            quest("ranch_feed_1", "g_ranch", List.of(), Quest.Type.COLLECT, "ixralia:rice"),
            quest("fish_1", "g_fish", List.of(), Quest.Type.CRAFT, "ixralia:reed_rod"),
            quest("fish_2", "g_fish", List.of("fish_1", "g_forge_overview"), Quest.Type.KILL, "minecraft:cod")));

    private static Quest quest(String id, String chain, List<String> prereq, Quest.Type type, String target) {
        return new Quest(id, chain, prereq, List.of(new Quest.Objective(type, target)),
                new Quest.Rewards(List.of(new Quest.Reward("ixralia:rice", 4))));
    }

    public static Quest get(String id) {
        return ALL.stream().filter(q -> q.id().equals(id)).findFirst().orElse(null);
    }

    /** Drops the quests of the hidden chains, and the prerequisites that pointed at them. */
    public static void hideChains() {
        ALL.removeIf(q -> QuestHooks.HIDDEN_CHAINS.contains(q.chain()));
        ALL.replaceAll(q -> new Quest(q.id(), q.chain(), q.prereq().stream().filter(p -> get(p) != null).toList(),
                q.objectives(), q.rewards()));
    }

    private Quests() {}
}
