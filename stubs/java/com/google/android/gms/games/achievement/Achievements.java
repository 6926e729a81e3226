// Stand-in for Play Games achievements: unlocks and increments are logged as the service receives
// them, and the achievements screen is an intent.
package com.google.android.gms.games.achievement;

import android.content.Intent;
import android.util.Log;

import com.google.android.gms.common.api.GoogleApiClient;

public class Achievements {
    public void unlock(GoogleApiClient client, String id) {
        Log.i("PlayGames", "unlock " + id);
    }

    public void increment(GoogleApiClient client, String id, int numSteps) {
        Log.i("PlayGames", "increment " + id + " " + numSteps);
    }

    public Intent getAchievementsIntent(GoogleApiClient client) {
        return new Intent("com.google.android.gms.games.VIEW_ACHIEVEMENTS");
    }
}
