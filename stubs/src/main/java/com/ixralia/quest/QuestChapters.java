// Stand-in for the base mod Ixralia: the chapters of the quest book, one a chain.
package com.ixralia.quest;

import java.util.List;

public final class QuestChapters {

    /** The quests of the chapter, or null when none is there. */
    public static List<Quest> get(String chain) {
        List<Quest> quests = Quests.ALL.stream().filter(q -> q.chain().equals(chain)).toList();
        return quests.isEmpty() ? null : quests;
    }

    private QuestChapters() {}
}
