/*
 * Maps the game's integer achievement indices, milestone scores and leaderboard choices onto fixed
 * Google Play Games ID strings, and hands them to GallaTiaOriginal.progress or to the Games API.
 * The static methods are the entry points. Each one forwards to an instance method with the same
 * name plus a leading underscore, which posts a Runnable to the activity's UI thread and returns
 * at once. Each Runnable reads GallaTiaOriginal._activity.mGoogleApiClient only when it runs, so
 * the activity, its client, the progress object and the mShowAchievements flag all live on
 * GallaTiaOriginal; this class holds no fields. The four show methods check the client's
 * connection first, while the submit and increment methods pass the client through unchecked.
 */
package gallatia.orig;

import com.google.android.gms.games.Games;
import com.ilyon.crosspromotion.CrossPromotion;

/**
 * Static facade for Google Play Games calls: each method forwards to the gameCenter instance held
 * by GallaTiaOriginal._activity. Callers need no activity reference, but _activity and its
 * gameCenter must already be set or every call here throws a NullPointerException.
 */
public class GameCenter
{
	/**
	 * Forwards to _increaseAchieve, which only queues the work. The increment is sent later on the
	 * UI thread, so nothing about it is observable when this call returns.
	 */
	public static void increaseAchieve(int achieve)
	{
		GallaTiaOriginal._activity.gameCenter._increaseAchieve(achieve);
	}
	
	/**
	 * Either opens the achievements screen or, if the client is not connected, starts a connection
	 * and sets mShowAchievements on the activity.
	 */
	public static void showAchievements()
	{
		GallaTiaOriginal._activity.gameCenter._showAchievements();
	}

	/**
	 * Classic leaderboard. This uses the same ID string that _submitScoreClassic submits to, so
	 * changing one without the other splits where scores go from what is shown.
	 */
	public static void showClassicLeaderBoard()
	{
		GallaTiaOriginal._activity.gameCenter._showClassicLeaderBoard();
	}

	/**
	 * Levels leaderboard, paired by ID string with _submitScoreLevels.
	 */
	public static void showLevelsLeaderBoard()
	{
		GallaTiaOriginal._activity.gameCenter._showLevelsLeaderBoard();
	}

	/**
	 * Puzzle leaderboard, paired by ID string with _submitScorePuzzle.
	 */
	public static void showPuzzleLeaderBoard()
	{
		GallaTiaOriginal._activity.gameCenter._showPuzzleLeaderBoard();
	}

	/**
	 * Publishes the achievement mapped from index achieve. Indices missing from the switch in
	 * _submitAchievement are dropped with no error.
	 */
	public static void submitAchievement(int achieve)
	{
		GallaTiaOriginal._activity.gameCenter._submitAchievement(achieve);
	}

	/**
	 * Sends score to the classic leaderboard ID without checking the connection first.
	 */
	public static void submitScoreClassic(int score)
	{
		GallaTiaOriginal._activity.gameCenter._submitScoreClassic(score);
	}

	/**
	 * The score acts as a milestone key, not a value sent anywhere. Only exact matches in
	 * _submitScoreForAchieve publish anything.
	 */
	public static void submitScoreForAchieve(int score)
	{
		GallaTiaOriginal._activity.gameCenter._submitScoreForAchieve(score);
	}

	/**
	 * Same milestone lookup as submitScoreForAchieve, but against a separate table that also
	 * accepts values from -3 to 0.
	 */
	public static void submitScoreForAchievePuzzle(int score)
	{
		GallaTiaOriginal._activity.gameCenter._submitScoreForAchievePuzzle(score);
	}

	/**
	 * Sends score to the levels leaderboard ID.
	 */
	public static void submitScoreLevels(int score)
	{
		GallaTiaOriginal._activity.gameCenter._submitScoreLevels(score);
	}

	/**
	 * Sends score to the puzzle leaderboard ID.
	 */
	public static void submitScorePuzzle(int score)
	{
		GallaTiaOriginal._activity.gameCenter._submitScorePuzzle(score);
	}
	
	/**
	 * Handles the incremental achievements: the indices 18 to 22, 34 to 39 and 46. Together with
	 * _submitAchievement it covers every index from 0 to 46, and index 34 appears in both.
	 */
	public void _increaseAchieve(final int achieve)
	{
		// The work is deferred to the UI thread, so achieve is captured as a final local. The
		// method returns before progress.IncreamentAchievement is called.
		GallaTiaOriginal._activity.runOnUiThread(new Runnable()
		{			
			@Override
			public void run()
			{
				// Dispatch is by exact index. A value not listed, such as 23 or a negative number,
				// reaches default and sends nothing.
				switch (achieve)
                {
                    // Every case here increments by exactly 1, so one call adds one step. Calling
                    // twice with index 18 sends two separate increments of 1 to the same ID.
                    case 18:
                    	GallaTiaOriginal.progress.IncreamentAchievement(GallaTiaOriginal._activity.mGoogleApiClient, "CgkIlKKB0csNEAIQFg", 1);
                        break;

                    case 19:
                    	GallaTiaOriginal.progress.IncreamentAchievement(GallaTiaOriginal._activity.mGoogleApiClient, "CgkIlKKB0csNEAIQFw", 1);
                        break;

                    case 20:
                    	GallaTiaOriginal.progress.IncreamentAchievement(GallaTiaOriginal._activity.mGoogleApiClient, "CgkIlKKB0csNEAIQGA", 1);
                        break;

                    case 21:
                    	GallaTiaOriginal.progress.IncreamentAchievement(GallaTiaOriginal._activity.mGoogleApiClient, "CgkIlKKB0csNEAIQGQ", 1);
                        break;
                        
                    case 22:
                    	GallaTiaOriginal.progress.IncreamentAchievement(GallaTiaOriginal._activity.mGoogleApiClient, "CgkIlKKB0csNEAIQGg", 1);
                        break;

                    // Index 34 uses the same ID string as case 34 in _submitAchievement, so that
                    // achievement can be reached either by incrementing here or by publishing
                    // there.
                    case 34:
                    	GallaTiaOriginal.progress.IncreamentAchievement(GallaTiaOriginal._activity.mGoogleApiClient, "CgkIlKKB0csNEAIQJw", 1);
                        break;

                    case 35:
                    	GallaTiaOriginal.progress.IncreamentAchievement(GallaTiaOriginal._activity.mGoogleApiClient, "CgkIlKKB0csNEAIQKA", 1);
                        break;

                    case 36:
                    	GallaTiaOriginal.progress.IncreamentAchievement(GallaTiaOriginal._activity.mGoogleApiClient, "CgkIlKKB0csNEAIQKQ", 1);
                        break;

                    case 37:
                    	GallaTiaOriginal.progress.IncreamentAchievement(GallaTiaOriginal._activity.mGoogleApiClient, "CgkIlKKB0csNEAIQKw", 1);
                        break;

                    case 38:
                    	GallaTiaOriginal.progress.IncreamentAchievement(GallaTiaOriginal._activity.mGoogleApiClient, "CgkIlKKB0csNEAIQLA", 1);
                        break;

                    case 39:
                    	GallaTiaOriginal.progress.IncreamentAchievement(GallaTiaOriginal._activity.mGoogleApiClient, "CgkIlKKB0csNEAIQLQ", 1);
                        break;

                    case 46:
                    	GallaTiaOriginal.progress.IncreamentAchievement(GallaTiaOriginal._activity.mGoogleApiClient, "CgkIlKKB0csNEAIQKg", 1);
                        break;

                    // Any other index falls through silently. That includes every index
                    // _submitAchievement handles except 34.
                    default:
                        break;

                }
			}		
		});
	}
	
	/**
	 * Opens the achievements screen when connected. Otherwise it records the request in
	 * mShowAchievements and asks the client to connect.
	 */
	public void _showAchievements()
	{
		GallaTiaOriginal._activity.runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				// The null test comes first, so isConnected is only called on a non-null client. A
				// null or disconnected client both take the else branch.
				if (GallaTiaOriginal._activity.mGoogleApiClient != null && GallaTiaOriginal._activity.mGoogleApiClient.isConnected())
				{
					// CrossPromotion.nativeOpened is called immediately before the Games screen is
					// started, in every one of the four show methods.
					CrossPromotion.nativeOpened();
				    // Request code 100 separates the achievements result from the leaderboard
				    // screens, which all use request code 1.
				    GallaTiaOriginal._activity.startActivityForResult(Games.Achievements.getAchievementsIntent(GallaTiaOriginal._activity.mGoogleApiClient), 100);
				}
				else
				{
					// The flag is set before connect() is called. This is the only show method
					// that records a pending request, so the activity can act on it after the
					// connection completes.
					GallaTiaOriginal._activity.mShowAchievements = true;
					GallaTiaOriginal._activity.mGoogleApiClient.connect();
				}
			}
		});	
	}
	
	/**
	 * Same connected-or-connect shape as _showAchievements, but with the classic leaderboard ID
	 * and request code 1.
	 */
	public void _showClassicLeaderBoard()
	{
		GallaTiaOriginal._activity.runOnUiThread(new Runnable()
		{			
			@Override
			public void run()
			{
				if (GallaTiaOriginal._activity.mGoogleApiClient != null && GallaTiaOriginal._activity.mGoogleApiClient.isConnected())
				{
					CrossPromotion.nativeOpened();
					// This ID string matches the one in _submitScoreClassic.
					GallaTiaOriginal._activity.startActivityForResult(Games.Leaderboards.getLeaderboardIntent(GallaTiaOriginal._activity.mGoogleApiClient, "CgkIlKKB0csNEAIQAQ"), 1);
				}
	            else
				{
					// No flag is set here, so nothing in this class remembers that a leaderboard
					// was requested; the caller must ask again once the client is connected.
					GallaTiaOriginal._activity.mGoogleApiClient.connect();
				}
			}			
		});
	}
	
	/**
	 * Levels leaderboard, following the same pattern and request code 1 as
	 * _showClassicLeaderBoard.
	 */
	public void _showLevelsLeaderBoard()
	{
		GallaTiaOriginal._activity.runOnUiThread(new Runnable()
		{			
			@Override
			public void run()
			{
				if (GallaTiaOriginal._activity.mGoogleApiClient != null && GallaTiaOriginal._activity.mGoogleApiClient.isConnected())
				{
					CrossPromotion.nativeOpened();
					// This ID string matches the one in _submitScoreLevels.
					GallaTiaOriginal._activity.startActivityForResult(Games.Leaderboards.getLeaderboardIntent(GallaTiaOriginal._activity.mGoogleApiClient, "CgkIlKKB0csNEAIQAg"), 1);
				}
				else
				{
					// As with the classic board, only a connection attempt is made and no
					// pending-request state is stored.
					GallaTiaOriginal._activity.mGoogleApiClient.connect();
				}
			}			
		});
	}
	
	/**
	 * Puzzle leaderboard, again with request code 1. A result handler therefore cannot tell the
	 * three leaderboards apart by request code alone.
	 */
	public void _showPuzzleLeaderBoard()
	{
		GallaTiaOriginal._activity.runOnUiThread(new Runnable()
		{			
			@Override
			public void run()
			{
				if (GallaTiaOriginal._activity.mGoogleApiClient != null && GallaTiaOriginal._activity.mGoogleApiClient.isConnected())
				{
					CrossPromotion.nativeOpened();
					// This ID string matches the one in _submitScorePuzzle.
					GallaTiaOriginal._activity.startActivityForResult(Games.Leaderboards.getLeaderboardIntent(GallaTiaOriginal._activity.mGoogleApiClient, "CgkIlKKB0csNEAIQXQ"), 1);
				}
				else
				{
					// Connect only; a second call after connecting is needed to show the board.
					GallaTiaOriginal._activity.mGoogleApiClient.connect();
				}
			}
        });
	}
	
	/**
	 * Publishes one-shot achievements for the indices 0 to 17, 23 to 34 and 40 to 45. The gaps are
	 * exactly the indices that _increaseAchieve handles, apart from the shared index 34.
	 */
	public void _submitAchievement(final int achieve)
	{
		// Posted to the UI thread like every other submit, so the client is read at run time
		// rather than at call time.
		GallaTiaOriginal._activity.runOnUiThread(new Runnable()
		{			
			@Override
			public void run()
			{
				// Each listed index maps to exactly one ID string. Publishing is attempted whether
				// or not the client is connected.
				switch (achieve)
                {
                    // Indices 0 to 17 run in order, each to its own ID string.
                    case 0:
                    	GallaTiaOriginal.progress.PublishAchievement(GallaTiaOriginal._activity.mGoogleApiClient, "CgkIlKKB0csNEAIQAw");
                        break;

                    case 1:
                    	GallaTiaOriginal.progress.PublishAchievement(GallaTiaOriginal._activity.mGoogleApiClient, "CgkIlKKB0csNEAIQBA");
                        break;

                    case 2:
                    	GallaTiaOriginal.progress.PublishAchievement(GallaTiaOriginal._activity.mGoogleApiClient, "CgkIlKKB0csNEAIQBQ");
                        break;

                    case 3:
                    	GallaTiaOriginal.progress.PublishAchievement(GallaTiaOriginal._activity.mGoogleApiClient, "CgkIlKKB0csNEAIQBg");
                        break;

                    case 4:
                    	GallaTiaOriginal.progress.PublishAchievement(GallaTiaOriginal._activity.mGoogleApiClient, "CgkIlKKB0csNEAIQBw");
                        break;

                    case 5:
                    	GallaTiaOriginal.progress.PublishAchievement(GallaTiaOriginal._activity.mGoogleApiClient, "CgkIlKKB0csNEAIQCA");
                        break;

                    case 6:
                    	GallaTiaOriginal.progress.PublishAchievement(GallaTiaOriginal._activity.mGoogleApiClient, "CgkIlKKB0csNEAIQCQ");
                        break;

                    case 7:
                    	GallaTiaOriginal.progress.PublishAchievement(GallaTiaOriginal._activity.mGoogleApiClient, "CgkIlKKB0csNEAIQCg");
                        break;

                    case 8:
                    	GallaTiaOriginal.progress.PublishAchievement(GallaTiaOriginal._activity.mGoogleApiClient, "CgkIlKKB0csNEAIQCw");
                        break;

                    case 9:
                    	GallaTiaOriginal.progress.PublishAchievement(GallaTiaOriginal._activity.mGoogleApiClient, "CgkIlKKB0csNEAIQDA");
                        break;

                    case 10:
                    	GallaTiaOriginal.progress.PublishAchievement(GallaTiaOriginal._activity.mGoogleApiClient, "CgkIlKKB0csNEAIQDQ");
                        break;

                    case 11:
                    	GallaTiaOriginal.progress.PublishAchievement(GallaTiaOriginal._activity.mGoogleApiClient, "CgkIlKKB0csNEAIQDg");
                        break;

                    case 12:
                    	GallaTiaOriginal.progress.PublishAchievement(GallaTiaOriginal._activity.mGoogleApiClient, "CgkIlKKB0csNEAIQDw");
                        break;

                    case 13:
                    	GallaTiaOriginal.progress.PublishAchievement(GallaTiaOriginal._activity.mGoogleApiClient, "CgkIlKKB0csNEAIQEA");
                        break;

                    case 14:
                    	GallaTiaOriginal.progress.PublishAchievement(GallaTiaOriginal._activity.mGoogleApiClient, "CgkIlKKB0csNEAIQEQ");
                        break;

                    case 15:
                    	GallaTiaOriginal.progress.PublishAchievement(GallaTiaOriginal._activity.mGoogleApiClient, "CgkIlKKB0csNEAIQEg");
                        break;

                    case 16:
                    	GallaTiaOriginal.progress.PublishAchievement(GallaTiaOriginal._activity.mGoogleApiClient, "CgkIlKKB0csNEAIQFA");
                        break;

                    case 17:
                    	GallaTiaOriginal.progress.PublishAchievement(GallaTiaOriginal._activity.mGoogleApiClient, "CgkIlKKB0csNEAIQFQ");
                        break;

                    // The listing resumes at 23 because 18 to 22 are handled as increments in
                    // _increaseAchieve.
                    case 23:
                    	GallaTiaOriginal.progress.PublishAchievement(GallaTiaOriginal._activity.mGoogleApiClient, "CgkIlKKB0csNEAIQGw");
                        break;

                    case 24:
                    	GallaTiaOriginal.progress.PublishAchievement(GallaTiaOriginal._activity.mGoogleApiClient, "CgkIlKKB0csNEAIQHA");
                        break;

                    case 25:
                    	GallaTiaOriginal.progress.PublishAchievement(GallaTiaOriginal._activity.mGoogleApiClient, "CgkIlKKB0csNEAIQHQ");
                        break;

                    case 26:
                    	GallaTiaOriginal.progress.PublishAchievement(GallaTiaOriginal._activity.mGoogleApiClient, "CgkIlKKB0csNEAIQHw");
                        break;

                    case 27:
                    	GallaTiaOriginal.progress.PublishAchievement(GallaTiaOriginal._activity.mGoogleApiClient, "CgkIlKKB0csNEAIQIA");
                        break;

                    case 28:
                    	GallaTiaOriginal.progress.PublishAchievement(GallaTiaOriginal._activity.mGoogleApiClient, "CgkIlKKB0csNEAIQIQ");
                        break;

                    case 29:
                    	GallaTiaOriginal.progress.PublishAchievement(GallaTiaOriginal._activity.mGoogleApiClient, "CgkIlKKB0csNEAIQIg");
                        break;

                    case 30:
                    	GallaTiaOriginal.progress.PublishAchievement(GallaTiaOriginal._activity.mGoogleApiClient, "CgkIlKKB0csNEAIQIw");
                        break;

                    case 31:
                    	GallaTiaOriginal.progress.PublishAchievement(GallaTiaOriginal._activity.mGoogleApiClient, "CgkIlKKB0csNEAIQJA");
                        break;

                    case 32:
                    	GallaTiaOriginal.progress.PublishAchievement(GallaTiaOriginal._activity.mGoogleApiClient, "CgkIlKKB0csNEAIQJQ");
                        break;

                    case 33:
                    	GallaTiaOriginal.progress.PublishAchievement(GallaTiaOriginal._activity.mGoogleApiClient, "CgkIlKKB0csNEAIQJg");
                        break;

                    // Index 34 is published here with the same ID string that _increaseAchieve
                    // increments for index 34.
                    case 34:
                    	GallaTiaOriginal.progress.PublishAchievement(GallaTiaOriginal._activity.mGoogleApiClient, "CgkIlKKB0csNEAIQJw");
                        break;

                    // The listing resumes at 40 because 35 to 39 belong to _increaseAchieve.
                    case 40:
                    	GallaTiaOriginal.progress.PublishAchievement(GallaTiaOriginal._activity.mGoogleApiClient, "CgkIlKKB0csNEAIQLg");
                        break;

                    case 41:
                    	GallaTiaOriginal.progress.PublishAchievement(GallaTiaOriginal._activity.mGoogleApiClient, "CgkIlKKB0csNEAIQLw");
                        break;

                    case 42:
                    	GallaTiaOriginal.progress.PublishAchievement(GallaTiaOriginal._activity.mGoogleApiClient, "CgkIlKKB0csNEAIQMA");
                        break;

                    case 43:
                    	GallaTiaOriginal.progress.PublishAchievement(GallaTiaOriginal._activity.mGoogleApiClient, "CgkIlKKB0csNEAIQMQ");
                        break;

                    // Indices 44 and 45 use ID strings that sit among the earlier ones rather than
                    // following on from 43; each index still maps to one fixed ID.
                    case 44:
                    	GallaTiaOriginal.progress.PublishAchievement(GallaTiaOriginal._activity.mGoogleApiClient, "CgkIlKKB0csNEAIQEw");
                        break;

                    case 45:
                    	GallaTiaOriginal.progress.PublishAchievement(GallaTiaOriginal._activity.mGoogleApiClient, "CgkIlKKB0csNEAIQHg");
                        break;

                    // An unlisted index, including 46 and anything negative, publishes nothing.
                    default:
                        break;


                }
			}
		});
	}
	
	/**
	 * Submits score to the classic leaderboard. The value is passed unchanged and the connection
	 * is not checked here.
	 */
	public void _submitScoreClassic(final int score)
	{
		GallaTiaOriginal._activity.runOnUiThread(new Runnable()
		{
			public void run()
			{
				// Unlike the show methods, this gives progress.SubmitScore the client even when it
				// is null or disconnected, so any handling of those cases rests with progress.
				GallaTiaOriginal.progress.SubmitScore(GallaTiaOriginal._activity.mGoogleApiClient, "CgkIlKKB0csNEAIQAQ", score);				
			}
		});
	}
	
	/**
	 * Publishes a milestone achievement only when score equals one of the listed thresholds. It is
	 * not a range check.
	 */
	public void _submitScoreForAchieve(final int score)
	{
		GallaTiaOriginal._activity.runOnUiThread(new Runnable()
		{			
			public void run()
			{
				// For example, a score of 5 publishes one achievement, while 4 or 6 reach default
				// and publish nothing. Callers must pass each milestone value exactly, or a
				// skipped number such as jumping from 9 to 11 never publishes the 10 entry.
				switch (score)
                {
                    // Thresholds run 3, 5, 10, 20, 25, 30, 50, 70, 100, then in steps of 50 up to
                    // 400, each with its own ID string.
                    case 3:
                    	GallaTiaOriginal.progress.PublishAchievement(GallaTiaOriginal._activity.mGoogleApiClient, "CgkIlKKB0csNEAIQMg");
                        break;

                    case 5:
                    	GallaTiaOriginal.progress.PublishAchievement(GallaTiaOriginal._activity.mGoogleApiClient, "CgkIlKKB0csNEAIQMw");
                        break;

                    case 10:
                    	GallaTiaOriginal.progress.PublishAchievement(GallaTiaOriginal._activity.mGoogleApiClient, "CgkIlKKB0csNEAIQNA");
                        break;

                    case 20:
                    	GallaTiaOriginal.progress.PublishAchievement(GallaTiaOriginal._activity.mGoogleApiClient, "CgkIlKKB0csNEAIQNg");
                        break;

                    case 25:
                    	GallaTiaOriginal.progress.PublishAchievement(GallaTiaOriginal._activity.mGoogleApiClient, "CgkIlKKB0csNEAIQNw");
                        break;

                    case 30:
                    	GallaTiaOriginal.progress.PublishAchievement(GallaTiaOriginal._activity.mGoogleApiClient, "CgkIlKKB0csNEAIQOA");
                        break;

                    case 50:
                    	GallaTiaOriginal.progress.PublishAchievement(GallaTiaOriginal._activity.mGoogleApiClient, "CgkIlKKB0csNEAIQOQ");
                        break;

                    case 70:
                    	GallaTiaOriginal.progress.PublishAchievement(GallaTiaOriginal._activity.mGoogleApiClient, "CgkIlKKB0csNEAIQOg");
                        break;

                    case 100:
                    	GallaTiaOriginal.progress.PublishAchievement(GallaTiaOriginal._activity.mGoogleApiClient, "CgkIlKKB0csNEAIQOw");
                        break;

                    case 150:
                    	GallaTiaOriginal.progress.PublishAchievement(GallaTiaOriginal._activity.mGoogleApiClient, "CgkIlKKB0csNEAIQPA");
                        break;

                    case 200:
                    	GallaTiaOriginal.progress.PublishAchievement(GallaTiaOriginal._activity.mGoogleApiClient, "CgkIlKKB0csNEAIQPQ");
                        break;

                    case 250:
                    	GallaTiaOriginal.progress.PublishAchievement(GallaTiaOriginal._activity.mGoogleApiClient, "CgkIlKKB0csNEAIQPw");
                        break;

                    case 300:
                    	GallaTiaOriginal.progress.PublishAchievement(GallaTiaOriginal._activity.mGoogleApiClient, "CgkIlKKB0csNEAIQQQ");
                        break;

                    case 350:
                    	GallaTiaOriginal.progress.PublishAchievement(GallaTiaOriginal._activity.mGoogleApiClient, "CgkIlKKB0csNEAIQQg");
                        break;

                    case 400:
                    	GallaTiaOriginal.progress.PublishAchievement(GallaTiaOriginal._activity.mGoogleApiClient, "CgkIlKKB0csNEAIQQw");
                        break;
                	// Any score not equal to a listed threshold, including those above 400, is
                	// ignored.
                	default:
                        break;
                }

			}
		});
	}
	
	/**
	 * Milestone table for the puzzle mode. It is separate from _submitScoreForAchieve, so the same
	 * number, such as 10, publishes a different ID string here.
	 */
	public void _submitScoreForAchievePuzzle(final int score)
	{
		GallaTiaOriginal._activity.runOnUiThread(new Runnable()
		{			
			public void run()
			{
				// Same exact-match rule as _submitScoreForAchieve, but the accepted values extend
				// down to -3 and up to 900.
				switch (score)
                {
                	// The values -3, -2, -1 and 0 each map to their own ID string, so zero and
                	// negative inputs are meaningful keys here rather than being rejected.
                	case -3:
                    	GallaTiaOriginal.progress.PublishAchievement(GallaTiaOriginal._activity.mGoogleApiClient, "CgkIlKKB0csNEAIQYg");
                        break;

                    case -2:
                    	GallaTiaOriginal.progress.PublishAchievement(GallaTiaOriginal._activity.mGoogleApiClient, "CgkIlKKB0csNEAIQYQ");
                        break;

                    case -1:
                    	GallaTiaOriginal.progress.PublishAchievement(GallaTiaOriginal._activity.mGoogleApiClient, "CgkIlKKB0csNEAIQYA");
                        break;

                    case 0:
                    	GallaTiaOriginal.progress.PublishAchievement(GallaTiaOriginal._activity.mGoogleApiClient, "CgkIlKKB0csNEAIQXw");
                        break;

                    // From 3 upward the thresholds follow the same start as the other table (3, 5,
                    // 10, 20, 25, 30, 50, 70, 100) and then rise in steps of 50 up to 900.
                    case 3:
                    	GallaTiaOriginal.progress.PublishAchievement(GallaTiaOriginal._activity.mGoogleApiClient, "CgkIlKKB0csNEAIQRA");
                        break;

                    case 5:
                    	GallaTiaOriginal.progress.PublishAchievement(GallaTiaOriginal._activity.mGoogleApiClient, "CgkIlKKB0csNEAIQRQ");
                        break;

                    case 10:
                    	GallaTiaOriginal.progress.PublishAchievement(GallaTiaOriginal._activity.mGoogleApiClient, "CgkIlKKB0csNEAIQRg");
                        break;

                    case 20:
                    	GallaTiaOriginal.progress.PublishAchievement(GallaTiaOriginal._activity.mGoogleApiClient, "CgkIlKKB0csNEAIQRw");
                        break;

                    case 25:
                    	GallaTiaOriginal.progress.PublishAchievement(GallaTiaOriginal._activity.mGoogleApiClient, "CgkIlKKB0csNEAIQSA");
                        break;

                    case 30:
                    	GallaTiaOriginal.progress.PublishAchievement(GallaTiaOriginal._activity.mGoogleApiClient, "CgkIlKKB0csNEAIQSQ");
                        break;

                    case 50:
                    	GallaTiaOriginal.progress.PublishAchievement(GallaTiaOriginal._activity.mGoogleApiClient, "CgkIlKKB0csNEAIQSg");
                        break;

                    case 70:
                    	GallaTiaOriginal.progress.PublishAchievement(GallaTiaOriginal._activity.mGoogleApiClient, "CgkIlKKB0csNEAIQSw");
                        break;

                    case 100:
                    	GallaTiaOriginal.progress.PublishAchievement(GallaTiaOriginal._activity.mGoogleApiClient, "CgkIlKKB0csNEAIQTA");
                        break;

                    case 150:
                    	GallaTiaOriginal.progress.PublishAchievement(GallaTiaOriginal._activity.mGoogleApiClient, "CgkIlKKB0csNEAIQTQ");
                        break;

                    case 200:
                    	GallaTiaOriginal.progress.PublishAchievement(GallaTiaOriginal._activity.mGoogleApiClient, "CgkIlKKB0csNEAIQTg");
                        break;

                    case 250:
                    	GallaTiaOriginal.progress.PublishAchievement(GallaTiaOriginal._activity.mGoogleApiClient, "CgkIlKKB0csNEAIQTw");
                        break;

                    case 300:
                    	GallaTiaOriginal.progress.PublishAchievement(GallaTiaOriginal._activity.mGoogleApiClient, "CgkIlKKB0csNEAIQUA");
                        break;

                    case 350:
                    	GallaTiaOriginal.progress.PublishAchievement(GallaTiaOriginal._activity.mGoogleApiClient, "CgkIlKKB0csNEAIQUQ");
                        break;

                    case 400:
                    	GallaTiaOriginal.progress.PublishAchievement(GallaTiaOriginal._activity.mGoogleApiClient, "CgkIlKKB0csNEAIQUg");
                        break;

                    case 450:
                    	GallaTiaOriginal.progress.PublishAchievement(GallaTiaOriginal._activity.mGoogleApiClient, "CgkIlKKB0csNEAIQUw");
                        break;
                        
                    case 500:
                    	GallaTiaOriginal.progress.PublishAchievement(GallaTiaOriginal._activity.mGoogleApiClient, "CgkIlKKB0csNEAIQVA");
                        break;

                    case 550:
                    	GallaTiaOriginal.progress.PublishAchievement(GallaTiaOriginal._activity.mGoogleApiClient, "CgkIlKKB0csNEAIQVQ");
                        break;

                    case 600:
                    	GallaTiaOriginal.progress.PublishAchievement(GallaTiaOriginal._activity.mGoogleApiClient, "CgkIlKKB0csNEAIQVg");
                        break;

                    case 650:
                    	GallaTiaOriginal.progress.PublishAchievement(GallaTiaOriginal._activity.mGoogleApiClient, "CgkIlKKB0csNEAIQVw");
                        break;

                    case 700:
                    	GallaTiaOriginal.progress.PublishAchievement(GallaTiaOriginal._activity.mGoogleApiClient, "CgkIlKKB0csNEAIQWA");
                        break;

                    case 750:
                    	GallaTiaOriginal.progress.PublishAchievement(GallaTiaOriginal._activity.mGoogleApiClient, "CgkIlKKB0csNEAIQWQ");
                        break;

                    case 800:
                    	GallaTiaOriginal.progress.PublishAchievement(GallaTiaOriginal._activity.mGoogleApiClient, "CgkIlKKB0csNEAIQWg");
                        break;

                    case 850:
                    	GallaTiaOriginal.progress.PublishAchievement(GallaTiaOriginal._activity.mGoogleApiClient, "CgkIlKKB0csNEAIQWw");
                        break;

                    case 900:
                    	GallaTiaOriginal.progress.PublishAchievement(GallaTiaOriginal._activity.mGoogleApiClient, "CgkIlKKB0csNEAIQXA");
                        break;
                    // Unmatched values, such as 1, 2, 4 or anything above 900, publish nothing.
                    default:
                        break;
                }
			}
		});
	}
	
	/**
	 * Submits score to the levels leaderboard with no connection check.
	 */
	public void _submitScoreLevels(final int score)
	{
		GallaTiaOriginal._activity.runOnUiThread(new Runnable()
		{
			public void run()
			{
				// This ID string is shared with _showLevelsLeaderBoard.
				GallaTiaOriginal.progress.SubmitScore(GallaTiaOriginal._activity.mGoogleApiClient, "CgkIlKKB0csNEAIQAg", score);				
			}
		});
	}
	
	/**
	 * Submits score to the puzzle leaderboard with no connection check.
	 */
	public void _submitScorePuzzle(final int score)
	{
		GallaTiaOriginal._activity.runOnUiThread(new Runnable()
		{
			public void run()
			{
				// This ID string is shared with _showPuzzleLeaderBoard.
				GallaTiaOriginal.progress.SubmitScore(GallaTiaOriginal._activity.mGoogleApiClient, "CgkIlKKB0csNEAIQXQ", score);				
			}
		});
	}
}
