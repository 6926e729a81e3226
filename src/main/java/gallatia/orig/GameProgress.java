/*
 * Sends scores, achievement unlocks and achievement increments to Google Play Games when the
 * activity's client is connected. Otherwise it stores them in the default SharedPreferences: the
 * best score under "levelSaved", unlocked IDs in the "pubAch" set, and incremented IDs in the
 * "pubAchInc" set with a counter under each ID. Save later sends the stored achievements and
 * removes them.
 */
package gallatia.orig;

import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;

import java.util.HashSet;
import java.util.Set;

public class GameProgress {
	
	void SubmitScore(GoogleApiClient client, String leaderboardId, int score)
	{
		// The connection is checked on the activity's client, but the score goes to the client
		// passed in. Offline, only the best score is kept: a stored 7 and a new score of 5 leave
		// 7.
		if(GallaTiaOriginal._activity.mGoogleApiClient != null && GallaTiaOriginal._activity.mGoogleApiClient.isConnected())
		{
			Games.Leaderboards.submitScore(client, leaderboardId, score);
		}
		else
		{
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB)
			{
				return;

			}
			SharedPreferences _Data = PreferenceManager.getDefaultSharedPreferences(GallaTiaOriginal._activity);
			int lastLevel;
			lastLevel = _Data.getInt("levelSaved", 0);
			
			if(score>lastLevel)
			{
				
				SharedPreferences.Editor _Editor = _Data.edit();
				_Editor.putInt("levelSaved", score);
				_Editor.commit();
			}
		}
	}
	void IncreamentAchievement(GoogleApiClient client, String achievement, int increment)
	{
		if(GallaTiaOriginal._activity.mGoogleApiClient != null && GallaTiaOriginal._activity.mGoogleApiClient.isConnected())
		{
			Games.Achievements.increment(client, achievement, increment);
		}
		else
		{
			// Kept offline until Save() sends it
			SharedPreferences _Data = PreferenceManager.getDefaultSharedPreferences(GallaTiaOriginal._activity);
			Set<String> achievementsArray;
			Set<String> defaultArray = new HashSet<String>();
			// The set is copied because Android forbids changing the instance that getStringSet
			// returns. Increments accumulate: a stored 3 plus an increment of 2 stores 5.
			achievementsArray = new HashSet<String>(_Data.getStringSet("pubAchInc", defaultArray));
			achievementsArray.add(achievement);
			int currentIncrement = _Data.getInt(achievement, 0);
			currentIncrement += increment;
			SharedPreferences.Editor _Editor = _Data.edit();
			_Editor.putStringSet("pubAchInc", achievementsArray);
			_Editor.putInt(achievement, currentIncrement);
			_Editor.commit();
		}
	}
	
	void PublishAchievement(GoogleApiClient client, String achievement)
	{
		if(GallaTiaOriginal._activity.mGoogleApiClient != null && GallaTiaOriginal._activity.mGoogleApiClient.isConnected())
		{
			Games.Achievements.unlock(client, achievement);
		}
		else
		{
			SharedPreferences _Data = PreferenceManager.getDefaultSharedPreferences(GallaTiaOriginal._activity);
			Set<String> achievementsArray;
			Set<String> defaultArray = new HashSet<String>();
			achievementsArray = new HashSet<String>(_Data.getStringSet("pubAch", defaultArray));
			achievementsArray.add(achievement);
			SharedPreferences.Editor _Editor = _Data.edit();
			_Editor.putStringSet("pubAch", achievementsArray);
			_Editor.commit();
		}
	}
	void SubmitEvent(GoogleApiClient client, String eventName, int increment)
	{
	}
	/**
	 * Runs without a connection check. Only the keys it sends are removed; coins and "levelSaved"
	 * stay.
	 */
	void Save(GoogleApiClient client)
	{
		// Sends the achievements stored while offline, then removes what it sent
		SharedPreferences _Data = PreferenceManager.getDefaultSharedPreferences(GallaTiaOriginal._activity);
		Set<String> achievementsArray;
		Set<String> defaultArray = new HashSet<String>();
		achievementsArray =  _Data.getStringSet("pubAch", defaultArray);
        for (String p:achievementsArray)
        {
        	Games.Achievements.unlock(client, p);
        }
        achievementsArray =  _Data.getStringSet("pubAchInc", defaultArray);
        for (String p:achievementsArray)
        {
        	int value = _Data.getInt(p, 0);
        	Games.Achievements.increment(client, p, value);
        }

        // "FirstTime" is read and written back unchanged, so a missing key is stored as 0.
        int a = _Data.getInt("FirstTime", 0);
    	SharedPreferences.Editor _Editor = _Data.edit();
    	// The IDs from "pubAchInc" are the counter keys, so every offline counter is cleared along
    	// with both sets.
    	for (String p:achievementsArray)
    		_Editor.remove(p);
    	_Editor.remove("pubAch").remove("pubAchInc");
    	_Editor.putInt("FirstTime", a);
    	_Editor.commit();
	}
}
