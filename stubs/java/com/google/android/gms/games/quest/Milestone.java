// Stand-in for a Play Games quest milestone and its reward data.
package com.google.android.gms.games.quest;

public interface Milestone {
    String getMilestoneId();

    byte[] getCompletionRewardData();
}
