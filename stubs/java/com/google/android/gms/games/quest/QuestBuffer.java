// Stand-in for the Play Games buffer of loaded quests.
package com.google.android.gms.games.quest;

import java.util.List;

public class QuestBuffer {
    private final List<Quest> quests;

    public QuestBuffer(List<Quest> quests) {
        this.quests = quests;
    }

    public int getCount() {
        return quests.size();
    }

    public void close() {
        quests.clear();
    }
}
