// Stand-in for Play Games quests. The service holds no quests here, so a load delivers an empty
// buffer; claims are logged as the service receives them.
package com.google.android.gms.games.quest;

import android.content.Intent;
import android.util.Log;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Quests {
    public interface LoadQuestsResult {
        QuestBuffer getQuests();
    }

    private final List<Quest> serviceQuests = new ArrayList<>();
    /**
     * Stored but never called, so no onQuestCompleted arrives; the real service calls it when a
     * quest completes.
     */
    private QuestUpdateListener listener;

    public PendingResult<LoadQuestsResult> load(GoogleApiClient client, int[] questSelectors, int sortOrder, boolean forceReload) {
        Log.i("PlayGames", "load quests " + Arrays.toString(questSelectors));
        final QuestBuffer buffer = new QuestBuffer(new ArrayList<>(serviceQuests));
        return new PendingResult<LoadQuestsResult>(new LoadQuestsResult() {
            @Override
            public QuestBuffer getQuests() {
                return buffer;
            }
        });
    }

    public void claim(GoogleApiClient client, String questId, String milestoneId) {
        Log.i("PlayGames", "claim " + questId + " " + milestoneId);
    }

    public Intent getQuestsIntent(GoogleApiClient client, int[] questSelectors) {
        return new Intent("com.google.android.gms.games.SHOW_QUESTS").putExtra("questSelectors", questSelectors);
    }

    public void registerQuestUpdateListener(GoogleApiClient client, QuestUpdateListener listener) {
        this.listener = listener;
    }
}
