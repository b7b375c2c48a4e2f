// Stand-in for the base mod Ixralia: a quest of a chain.
package com.ixralia.quest;

import java.util.List;

public record Quest(String id, String chain, List<String> prereq, List<Objective> objectives, Rewards rewards) {

    public enum Type { COLLECT, CRAFT, KILL }

    public record Objective(Type type, String target) {}

    public record Rewards(List<Reward> items) {}

    public record Reward(String id, int count) {}
}
