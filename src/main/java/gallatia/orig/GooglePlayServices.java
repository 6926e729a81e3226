/*
 * Gives static entry points over one GooglePlayServices instance and its GameProgress. The
 * constructor must run first, because every static forwarder goes through the googlePlay field.
 * Screens and connections are posted to the UI thread. If the activity's mGoogleApiClient is not
 * connected, a flag is set on the activity and a connection is started instead. Quest results go
 * back through the native callBackLoadQuests.
 */
package gallatia.orig;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.quest.Quests;
import com.ilyon.crosspromotion.CrossPromotion;

public class GooglePlayServices {
	
	private static GooglePlayServices googlePlay;
	
	public static GameProgress progress;
	
	/**
	 * Each construction replaces both static fields. The forwarders throw NullPointerException if
	 * no instance has been made.
	 */
	public GooglePlayServices()
	{
		progress = new GameProgress();
		googlePlay = this;
	}
	
	public static void  connect()
	{
		googlePlay._connect();
	}
	
	public static void  showAchievements()
	{
		googlePlay._showAchievements();
	}
	
	public static void  showQuests()
	{
		googlePlay._showQuests();
	}
	
	public static void   submitAchieveProgress(int achieve, int progress)
	{
		googlePlay._submitAchieveProgress(achieve, progress);
	}

	public static void  submitEvent(int event_id, int event_count)
	{
		googlePlay._submitEvent(event_id, event_count);
	}

	public static void  _showLeaderBoard()
	{
	}

	public static void  submitLvl(int lvl)
	{
		googlePlay._submitLvl(lvl);
	}

	public static void  _submitLevel(int lvl)
	{
	}

	static void checkQuests()
	{
	    if(GallaTiaOriginal._activity.mGoogleApiClient != null && GallaTiaOriginal._activity.mGoogleApiClient.isConnected())
	    {
	    // Loads quests, then reports through callBackLoadQuests whether at least one came back,
	    // closing the buffer after reading. When not connected, it reports false at once.
	    PendingResult<Quests.LoadQuestsResult> result = Games.Quests.load( GallaTiaOriginal._activity.mGoogleApiClient, new int[] { 2 }, 0, true);
        result.setResultCallback(new ResultCallback<Quests.LoadQuestsResult>()  {
            public void onResult(final Quests.LoadQuestsResult arg0) 
            {
       
            	if(arg0.getQuests().getCount()>0)
            	    {
            	    callBackLoadQuests(true);
            	    }
            	else 
            	    callBackLoadQuests(false);
            	arg0.getQuests().close();
            }
          });
	    } 
	    else
	    {
	    	callBackLoadQuests(false);
	    }
	}
	
	public static native void callBackLoadQuests( boolean isComplete );
	
	static int getPrizeCount()
	{
		// Reads "coins" and resets it to 0, so a second call returns 0 until coins are stored
		// again. A missing key also gives 0.
		SharedPreferences _Data = PreferenceManager.getDefaultSharedPreferences(GallaTiaOriginal._activity);
		int coins;
		coins = _Data.getInt("coins", 0);
		SharedPreferences.Editor _Editor = _Data.edit();
		_Editor.putInt("coins", 0);
		_Editor.commit();
		
		return coins;
	}
	
	public void _connect()
	{
		GallaTiaOriginal._activity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				CrossPromotion.nativeOpened();
				GallaTiaOriginal._activity.mGoogleApiClient.connect();
			}
			
		});
		
	}
	
	public void _showAchievements()
	{
		GallaTiaOriginal._activity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				
				CrossPromotion.nativeOpened();
				
			    // When connected, opens the achievements screen with request code 100. Otherwise
			    // it sets mShowAchievements and starts a connection rather than showing anything
			    // now.
			    if(GallaTiaOriginal._activity.mGoogleApiClient != null && GallaTiaOriginal._activity.mGoogleApiClient.isConnected())
			    GallaTiaOriginal._activity.startActivityForResult(Games.Achievements.getAchievementsIntent(GallaTiaOriginal._activity.mGoogleApiClient), 100);
			    else
				{
				GallaTiaOriginal._activity.mShowAchievements = true;
				GallaTiaOriginal._activity.mGoogleApiClient.connect();
				}
			}
			
		});
	}

	public void _showQuests()
	{
		GallaTiaOriginal._activity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				
				CrossPromotion.nativeOpened();
				
			    // Follows the same pattern with request code 0 and the mShowQuests flag. The int
			    // array is passed as the quest selectors.
			    if(GallaTiaOriginal._activity.mGoogleApiClient != null && GallaTiaOriginal._activity.mGoogleApiClient.isConnected())
			    GallaTiaOriginal._activity.startActivityForResult(Games.Quests.getQuestsIntent(GallaTiaOriginal._activity.mGoogleApiClient,
                        new int[]{ 3, 102, 5, 6, 2, 1 }), 0);
			    else
			    {
			    GallaTiaOriginal._activity.mShowQuests = true;
			    GallaTiaOriginal._activity.mGoogleApiClient.connect();
			    }
			}
			
		});
	}

	public void _submitAchieveProgress(final int  achieve , final int  progress )
	{
		GallaTiaOriginal._activity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				
				
			}
			
		});
	}
	
	public void _submitEvent(final int event_id, final int event_count)
	{
	}

	public void _submitLvl(final int lvl)
	{
	}

	
}
