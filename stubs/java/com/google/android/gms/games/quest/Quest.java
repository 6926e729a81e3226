// Stand-in for a Play Games quest.
package com.google.android.gms.games.quest;

public interface Quest {
    String getQuestId();

    Milestone getCurrentMilestone();
}
