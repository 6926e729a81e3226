/*
 * Hosts a native game engine inside a NativeActivity and exposes static entry points that forward
 * into the one live instance kept in _activity, with UI work posted to the main thread. onCreate
 * starts sound loading on a background task and then sets up billing-service binding, a Games API
 * client, analytics, app-link lookup and ad services. onStart and onStop connect and disconnect
 * the Games client, and onConnected saves progress and opens at most one pending leaderboard,
 * achievements or quests view. Install-time helpers compare the package's install and update times
 * against midnight cutoffs to classify users. Most static methods dereference _activity, so they
 * need onCreate to have run first.
 */
package gallatia.orig;

import android.annotation.TargetApi;
import android.app.NativeActivity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.util.JsonReader;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import bolts.AppLinks;

import com.android.vending.billing.IInAppBillingService;
import com.chestnut.ad.AdService;
import com.chestnut.ad.AdsConfig;
import com.facebook.CallbackManager;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.applinks.AppLinkData;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.quest.Quest;
import com.google.android.gms.games.quest.QuestUpdateListener;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.ilyon.crosspromotion.CrossPromotion;
import com.ilyon.crosspromotion.CrossPromotionTracker;
import com.ilyon.crosspromotion.PromotionalAd;
import com.ironsource.mediationsdk.IronSource;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.Date;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Serves every caller through the static _activity and also acts as the Games client callback, the
 * quest listener and the cross-promotion tracker.
 */
public class GallaTiaOriginal extends NativeActivity implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener, QuestUpdateListener, CrossPromotionTracker {

    /**
     * Set in onCreate and never cleared; each static wrapper reads it, so calling one before
     * onCreate throws a NullPointerException.
     */
    public static GallaTiaOriginal _activity;
    public Facebook facebook;
    protected GoogleApiClient mGoogleApiClient;
    public GameCenter gameCenter;
    public static GameProgress progress;
    public static Uri target;
    public InAppPurchases inapp;
    String[] sounds;
    /**
     * Maps asset file names under sounds_ogg, extension included, to SoundPool sound ids; the
     * loader thread writes it while playSound may read it on another thread.
     */
    ConcurrentHashMap<String, Integer> soundsMap;
    /**
     * Upper bound on sounds played at once; both SoundPool constructors below use it.
     */
    int maxStreams = 32;
    private SoundPool soundPool;
    boolean plays;

    /**
     * Billing binder: set when the service connects and reset to null when it disconnects.
     */
    public static IInAppBillingService mService;
    private Intent serviceIntent;
    /**
     * Built during field initialisation with this, so the connection always refers back to the
     * instance that binds it.
     */
    ServiceConnection mServiceConn = new MyServiceConnection(this);
    boolean loaded;

    public boolean mShowLeaderBoard;
    public boolean mShowAchievements;
    public boolean mShowQuests;
    private boolean mResolvingError;

    private InterstitialAd interstitial;
    private long startTime = 0;
    private Date timeThatGoOnPause;
    private int inActiveThresholdTime;
    private int inactiveAB;

    private GooglePlayServices googlePlay;

    public FirebaseAnalytics mFirebaseAnalytics;


    float actVolume, maxVolume, volume;
    AudioManager audioManager;


    static {
        // Loads the native library when the class initialises, before any native method such as
        // callBackAdFinished can be reached.
        System.loadLibrary("cocos2dcpp");
    }

    public static CallbackManager callbackManager;

    private static boolean isFromNotification;

    /**
     * Index 0 of a fresh stack trace is this method itself, so index 1 is its caller; called from
     * rateUsClicked it returns "rateUsClicked".
     */
    public static String _FUNC_() {
        //returns current function name

        StackTraceElement s = new Exception().getStackTrace()[1];
        return s.getMethodName();
    }

    /**
     * Same stack walk as _FUNC_, but returns the caller's line number, or a negative value when
     * the trace carries no line information.
     */
    public static int _LINE_() {
        //returns current line number

        StackTraceElement s = new Exception().getStackTrace()[1];
        return s.getLineNumber();
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }

    @Override
    public void adDissmissed(PromotionalAd promotionalAd) {

    }

    /**
     * BIND_AUTO_CREATE starts the billing service if needed; serviceIntent must already be set,
     * which onCreate does just before calling this.
     */
    void bindServiceCon() {
        bindService(serviceIntent, mServiceConn, Context.BIND_AUTO_CREATE);
    }

    class MyServiceConnection implements ServiceConnection {
        GallaTiaOriginal mythis;

        public MyServiceConnection(GallaTiaOriginal act){
            mythis=act;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // Wraps the raw binder in the billing interface and asks for prices straight away, so
            // inapp must exist before binding; onCreate creates it one line earlier.
            mythis.mService = IInAppBillingService.Stub.asInterface(service);
            mythis.inapp.GetAllPrices();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            mythis.mService = null;
        }
    }

    public void onServiceDisconnected(ComponentName name) {
        mService = null;
    }

    /**
     * Counts as online only when an active network exists and reports itself both connected and
     * available; no active network returns false.
     */
    public static boolean HasInternetConnection() {
        ConnectivityManager connectivityManager = (ConnectivityManager) _activity.getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = connectivityManager.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnected() && netInfo.isAvailable();
    }

    public int _getBannerHeight() {
        // Pixel height a smart banner takes on this device's screen, which depends on its size and
        // density.
        return AdSize.SMART_BANNER.getHeightInPixels(_activity);
    }

    static public void loadFullScreenAdPopup() {
        Log.i("Dana", _FUNC_());
        _activity._loadFullScreenAdPopup();
    }

    public void _loadFullScreenAdPopup() {
        Log.i("hodor", "_loadFullScreenAdPopup");
        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Despite the method name, this loads the banner; _showAdPopup shows it later and
                // _removeAds closes it.
                BannerManager.loadBanner(_activity, "ca-app-pub-0000000000000000~0000000000", "ca-app-pub-0000000000000000/0000000000");
            }
        });

    }

    /**
     * Implemented in the native library loaded above; the Java side only invokes it.
     */
    public static native void callBackAdFinished();

    public static void moreGamesClicked() {
        Log.i("Dana", _FUNC_());
        // The work is posted twice, here and inside _moreGamesClicked; both posts end on the UI
        // thread.
        _activity.runOnUiThread(new Runnable() {
            public void run() {
                _activity._moreGamesClicked();
            }
        });
    }

    public void _moreGamesClicked() {

        _activity.runOnUiThread(new Runnable() {
            public void run() {
                // This local shadows the interstitial field, so the field stays unchanged; the
                // request is started but nothing here shows the ad.
                InterstitialAd interstitial;
                // Create the interstitial.
                interstitial = new InterstitialAd(_activity);
                interstitial.setAdUnitId(getResources().getString(R.string.more_games_ad_unit_id));
                // Create ad request.
                AdRequest adRequest = adRequest();
                // Begin loading your interstitial.
                interstitial.loadAd(adRequest);
            }
        });
    }

    private AdRequest adRequest() {

        // Each call builds a fresh request with no extra targeting.
        return new AdRequest.Builder().build();
    }

    public static void rateUsClicked() {
        Log.i("Dana", _FUNC_());
        _activity._rateUsClicked();
    }

    public void _rateUsClicked() {
        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Intent i = new Intent(Intent.ACTION_VIEW);
                // Opens the store listing through the market scheme; request code 100 matches no
                // explicit branch in onActivityResult, so only the billing helper, the callback
                // manager and the superclass see the result.
                i.setData(Uri.parse("market://details?id=gallatia.orig"));
                startActivityForResult(i, 100);
            }
        });

    }

    public static void playSoundEffect(String sound) {
        Log.i("Dana", _FUNC_());
        // The caller passes a base name and ".ogg" is appended to match the soundsMap keys, so
        // "click" looks up "click.ogg".
        _activity.playSound(sound + ".ogg");

    }

    public static void showAdPopup() {
        Log.i("Dana", _FUNC_());
        _activity._showAdPopup();
    }

    public void _showAdPopup() {
        Log.i("hodor", "_showAdPopup");
        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                BannerManager.showBanner();
            }
        });

    }

    static public void showFullScreenAdPopup() {
        Log.i("Dana", _FUNC_());
        Log.d("Dana", Log.getStackTraceString(new Throwable()));
        _activity._showFullScreenAdPopup();
    }

    public void _showFullScreenAdPopup() {
        Log.i("hodor", "_showFullScreenAdPopup");
        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Builds an ad config for the placement string and asks AdService to show it on
                // the UI thread.
                AdsConfig config=new AdsConfig("interest");
                AdService.showAd(config);
            }
        });
        // Runs on the calling thread as soon as the show request is queued, not after the ad is
        // closed.
        callBackAdFinished();
    }

    public static void removeAds() {
        Log.i("Dana", _FUNC_());
        _activity._removeAds();
    }

    public void _removeAds() {
        Log.i("hodor", "_removeAds");
        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                BannerManager.closeBanner();
            }
        });

    }

    public static String getCurrPackageName() {
        String packageName = "";

        // Any lookup failure is swallowed, leaving the empty string as the result.
        try {
            // ---get the package info---
            PackageManager pm = _activity.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(_activity.getPackageName(), 0);
            packageName = pi.packageName;
        } catch (Exception e) {

        }

        return packageName;
    }

    public static int getCurrentAppVersionCode() {
        int vc = 0;

        // Returns 0 when the package info cannot be read.
        try {
            // ---get the package info---
            PackageManager pm = _activity.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(_activity.getPackageName(), 0);
            Log.i("Dana", "pInfo.versionCode : " + pi.versionCode);
            vc = pi.versionCode;
        } catch (Exception e) {

        }

        return vc;
    }

    public static String getCurrentAppVersionName() {
        String vc = "";

        // Returns the empty string when the name cannot be read.
        try {
            // ---get the package info---
            PackageManager pm = _activity.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(_activity.getPackageName(), 0);
            Log.i("Dana", "pInfo.versionName : " + pi.versionName);
            vc = pi.versionName;
        } catch (Exception e) {

        }

        return vc;
    }

    public static boolean getIfFromUpdate() {
        Log.i("Dana", _FUNC_());
        boolean fromUpdate = false;

        try {
            // ---get the package info---
            PackageManager pm = _activity.getPackageManager();
            // Flag 0 asks for no extra package data; only the install and update timestamps are
            // used.
            PackageInfo pi = pm.getPackageInfo(_activity.getPackageName(), 0);


            // Returns true when the install has been updated at least once; any lookup failure
            // returns false.
            if (pi.firstInstallTime != pi.lastUpdateTime) {
                fromUpdate = true;
            } else {
                fromUpdate = false;
            }
        } catch (Exception e) {
            fromUpdate = false;
        }

        return fromUpdate;
    }

    /**
     * Takes a one-based month; returns true only when the app has been updated at least once and
     * was first installed before local midnight starting the given day.
     */
    public static boolean getIfFromUpdateWithDateLimit(int day, int month, int year) {
        Log.i("Dana", _FUNC_());
        boolean fromUpdate = false;

        try {
            // ---get the package info---
            PackageManager pm = _activity.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(_activity.getPackageName(), 0);
            Log.i("Dana", "pInfo.firstInstallTime : " + pi.firstInstallTime);
            Log.i("Dana", "pInfo.lastUpdateTime : " + pi.lastUpdateTime);

            java.util.Calendar cal = java.util.Calendar.getInstance();
            cal.set(java.util.Calendar.YEAR, year);
            // Calendar months count from zero, so month 3 becomes index 2, March; out-of-range
            // days roll over because the calendar is lenient by default.
            cal.set(java.util.Calendar.MONTH, month - 1);
            cal.set(java.util.Calendar.DAY_OF_MONTH, day);

            // Zeroing the time fields moves the cutoff to the start of that day instead of the
            // current time of day.
            cal.set(java.util.Calendar.HOUR_OF_DAY, 0);
            cal.set(java.util.Calendar.MINUTE, 0);
            cal.set(java.util.Calendar.SECOND, 0);
            cal.set(java.util.Calendar.MILLISECOND, 0);

            Date cutoffDate = cal.getTime();


            // Equal install and update times mean the app was never updated, so the cutoff is not
            // checked.
            if (pi.firstInstallTime != pi.lastUpdateTime) {

                if (pi.firstInstallTime < cutoffDate.getTime()) {
                    fromUpdate = true;
                } else {
                    fromUpdate = false;
                }
            } else {
                fromUpdate = false;
            }
        } catch (Exception e) {
            fromUpdate = false;
        }

        return fromUpdate;
    }

    /**
     * Classifies by a fixed cutoff: true when never updated, or updated but first installed at or
     * after the cutoff; false when installed before it and updated since, or when the lookup
     * fails.
     */
    public static boolean getIfNewUser() {
        Log.i("Dana", _FUNC_());
        boolean newUser = false;

        try {
            // ---get the package info---
            PackageManager pm = _activity.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(_activity.getPackageName(), 0);
            Log.i("Dana", "pInfo.firstInstallTime : " + pi.firstInstallTime);
            Log.i("Dana", "pInfo.lastUpdateTime : " + pi.lastUpdateTime);

            java.util.Calendar cal = java.util.Calendar.getInstance();
            // The cutoff is hardcoded rather than passed in; the midnight construction otherwise
            // matches getIfFromUpdateWithDateLimit.
            cal.set(java.util.Calendar.YEAR, 2016);
            cal.set(java.util.Calendar.MONTH, java.util.Calendar.DECEMBER);
            cal.set(java.util.Calendar.DAY_OF_MONTH, 19);

            cal.set(java.util.Calendar.HOUR_OF_DAY, 0);
            cal.set(java.util.Calendar.MINUTE, 0);
            cal.set(java.util.Calendar.SECOND, 0);
            cal.set(java.util.Calendar.MILLISECOND, 0);

            Date datetime19Dec16 = cal.getTime();


            // For example, an install after the cutoff that has since been updated still counts as
            // new, because only the install time decides once an update exists.
            if (pi.firstInstallTime != pi.lastUpdateTime) {

                if (pi.firstInstallTime < datetime19Dec16.getTime()) {
                    newUser = false;
                } else {
                    newUser = true;
                }
            } else {
                newUser = true;
            }
        } catch (Exception e) {
            newUser = false;
        }

        return newUser;
    }

    /**
     * Unlike getIfNewUser, update time is ignored: true exactly when the first install is at or
     * after this method's fixed cutoff.
     */
    public static boolean getIfNewUser_23_7_17() {
        Log.i("Dana", _FUNC_());
        boolean newUser = false;

        try {
            // ---get the package info---
            PackageManager pm = _activity.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(_activity.getPackageName(), 0);
            Log.i("Robin", "pInfo.firstInstallTime : " + pi.firstInstallTime);
            Log.i("Robin", "pInfo.lastUpdateTime : " + pi.lastUpdateTime);

            java.util.Calendar cal = java.util.Calendar.getInstance();
            cal.set(java.util.Calendar.YEAR, 2017);
            cal.set(java.util.Calendar.MONTH, java.util.Calendar.JULY);
            cal.set(java.util.Calendar.DAY_OF_MONTH, 23);

            cal.set(java.util.Calendar.HOUR_OF_DAY, 0);
            cal.set(java.util.Calendar.MINUTE, 0);
            cal.set(java.util.Calendar.SECOND, 0);
            cal.set(java.util.Calendar.MILLISECOND, 0);

            Date datetime23jul17 = cal.getTime();


            // An install at exactly the cutoff millisecond counts as new because the comparison is
            // inclusive.
            if (pi.firstInstallTime >= datetime23jul17.getTime()) {
                newUser = true;
            } else {
                newUser = false;
            }
        } catch (Exception e) {
            newUser = false;
        }

        return newUser;
    }

    /**
     * Read-and-clear: the first call after a notification launch returns true, and later calls
     * return false until onCreate sets the flag again.
     */
    public static boolean getIfFromNotificationOnce() {

        boolean notificationOpened = false;
        Log.i("Dana", _FUNC_());
        if (isFromNotification) {
            notificationOpened = true;
            isFromNotification = false;
        }
        return notificationOpened;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Sound loading starts before _activity is assigned; audioInit uses this instance
        // directly, so it does not depend on that field.
        new LoadSounds().execute();

        // Keeps the display on while this window is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);  //screen never off

        // Assigned before VideoAds and the other helpers are created, since the static members
        // they may reach read _activity.
        _activity = this;
        new VideoAds();

        _activity.facebook = new Facebook();
        FacebookSdk.sdkInitialize(getApplicationContext());
        callbackManager = CallbackManager.Factory.create();

        // Built here but only connected in onStart, and disconnected again in onStop.
        mGoogleApiClient = new GoogleApiClient.Builder(_activity)
                .addConnectionCallbacks(_activity)
                .addOnConnectionFailedListener(_activity)
                .addApi(Games.API).addScope(Games.SCOPE_GAMES)
                .build();

        googlePlay = new GooglePlayServices();
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        new FirebaseRemote();
        gameCenter = new GameCenter();
        serviceIntent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
        // Setting the package makes the intent explicit, which bindService requires from Lollipop
        // onward.
        serviceIntent.setPackage("com.android.vending");
        inapp = new InAppPurchases();
        bindServiceCon();

        CrossPromotion.initCrossPromotion(_activity);

        AppEventsLogger.activateApp(this);
        target = AppLinks.getTargetUrlFromInboundIntent(this, getIntent());

        progress = new GameProgress();
        Uri targetUrl = AppLinks.getTargetUrlFromInboundIntent(this, getIntent());
        if (targetUrl != null) {
            Log.i("Activity", "App Link Target URL: " + targetUrl.toString());
        } else {
            // With no inbound link, a deferred link is requested, but the completion handler
            // ignores the result.
            AppLinkData.fetchDeferredAppLinkData(this,
                    new AppLinkData.CompletionHandler() {
                        @Override
                        public void onDeferredAppLinkDataFetched(AppLinkData appLinkData) {
                        }
                    });
        }

        // Replaces the manager created at startup; onActivityResult forwards results to this
        // second instance.
        callbackManager = CallbackManager.Factory.create();

        DataCleaner.getInstance().checkCacheSize();

        if (getIntent().getExtras() != null) {
            // getBoolean yields false when the extra is absent, so only launches that set it count
            // as coming from a notification.
            isFromNotification = getIntent().getExtras().getBoolean("fromNotification");
        }
    }

    public boolean isGooglePlayServicesAvailable() {
        GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();
        int result = googleAPI.isGooglePlayServicesAvailable(_activity);
        if (result != ConnectionResult.SUCCESS) {
            return false;
        }
        return true;
    }

    /**
     * Returns null when listing fails; audioInit then throws on sounds.length, which its catch
     * absorbs, leaving no sounds loaded.
     */
    private String[] listFiles(String folder) {
        String[] list = null;
        AssetManager assetManager = getAssets();
        try {
            list = assetManager.list(folder);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return list;
    }

    /**
     * Runs audioInit off the UI thread so asset listing and decoding do not block startup; the
     * other two steps only log.
     */
    private class LoadSounds extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            Log.d("sounds", "Loading sounds started");
        }

        @Override
        protected Void doInBackground(Void... arg0) {
            audioInit();
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            Log.d("sounds", "Loading sounds finished");
        }
    }

    private void audioInit() {
        try {
            audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            actVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            // Current music volume as a fraction of its maximum, for example 7 / 15 ≈ 0.47.
            volume = actVolume / (maxVolume);

            sounds = listFiles("sounds_ogg");
            setVolumeControlStream(AudioManager.STREAM_MUSIC);
            // Lollipop added the builder and audio attributes; older releases use the deprecated
            // constructor instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                createNewSoundPool();
            else
                createOldSoundPool();

            // The map is published before filling, so playSound can find early entries while later
            // files are still loading.
            soundsMap = new ConcurrentHashMap<String, Integer>();
            for (int i = 0; i < sounds.length; ++i) {
                // Each file opens as an asset descriptor and loads at priority 1; the returned id
                // is what playSound later passes to play.
                soundsMap.put(sounds[i], soundPool.load(getAssets().openFd("sounds_ogg/" + sounds[i]), 1));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressWarnings("deprecation")
    private void createOldSoundPool() {
        // The last argument is the sample-rate quality, which SoundPool ignores; 0 is the usual
        // value.
        soundPool = new SoundPool(maxStreams, AudioManager.STREAM_MUSIC, 0);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void createNewSoundPool() {
        // Tags the pool as game sound effects so the system routes and mixes it as such.
        AudioAttributes attributes = new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_GAME)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build();
        soundPool = new SoundPool.Builder().setAudioAttributes(attributes).setMaxStreams(maxStreams).build();
    }


    public void playSound(String sound) {
        float vol = 1.0f;
        // Does nothing before the map exists or for an unknown name; plays once at full left and
        // right volume, priority 1, no loop, normal rate.
        if (soundsMap != null && soundsMap.get(sound) != null)
            soundPool.play(soundsMap.get(sound), vol, vol, 1, 0, 1.0f);
    }

    public void showPopupProgress(boolean show) {

        Log.i("Dana", _FUNC_());
    }

    public static void updateIsPremium(boolean isPremium) {
        Log.i("Dana", _FUNC_());
    }

    /**
     * Only logs the requested mute state; no ad SDK is touched here.
     */
    public static void setMobileAdsMute(boolean is_muted) {

        Log.i("Dana", "Dana value of is_muted :" + is_muted);

    }

    public static String getDeviceId_2() {

        // Reads the secure-settings device id, which can be null on some devices.
        String android_id = Settings.Secure.getString(_activity.getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        Log.i("Dana", "Dana value of DeviceId :" + android_id);
        return android_id;
    }

    public static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        // Avoids repeating the maker: "Acme" with "Acme X1" gives "Acme X1", while "X1" gives
        // "Acme X1"; the prefix test is case-sensitive.
        if (model.startsWith(manufacturer)) {
            return model;
        } else {
            return manufacturer + " " + model;
        }
    }




    @Override
    public void onConnected(Bundle connectionHint) {
        // Saves progress first, since this is the first point where the client can be used.
        GooglePlayServices.progress.Save(_activity.mGoogleApiClient);
        // At most one pending view opens per connection, with leaderboard before achievements
        // before quests; the served flag is cleared so it does not reopen on the next connect.
        if (_activity.mShowLeaderBoard) {
            CrossPromotion.nativeOpened();
            GooglePlayServices._showLeaderBoard();
            _activity.mShowLeaderBoard = false;
        } else if (_activity.mShowAchievements) {
            CrossPromotion.nativeOpened();
            googlePlay._showAchievements();
            _activity.mShowAchievements = false;
        } else if (_activity.mShowQuests) {
            CrossPromotion.nativeOpened();
            googlePlay._showQuests();
            _activity.mShowQuests = false;
        }

        // Registered again on every connection because each onStop disconnect ends the client
        // session.
        Games.Quests.registerQuestUpdateListener(mGoogleApiClient, this);
    }

    @Override
    public void onQuestCompleted(Quest quest) {
        // Process the completed quest:
        // 1: claim the milestone:
        Games.Quests.claim(mGoogleApiClient, quest.getQuestId(), quest.getCurrentMilestone().getMilestoneId());
        // 2: get quest reward data:
        JsonReader reader = new JsonReader(new
                InputStreamReader(new ByteArrayInputStream(
                new String(quest.getCurrentMilestone().getCompletionRewardData(),
                        Charset.forName("UTF-8")).getBytes())));
        try {
            reader.beginObject();
            // The field name is skipped and only the first value is used: reward {"coins": 50}
            // with 120 stored coins stores 170.
            reader.nextName();
            int coinsWon = reader.nextInt();
            // award the user the specified number of coins:
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(_activity);
            int coins = prefs.getInt("coins", 0);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt("coins", coins + coinsWon);
            // commit writes synchronously; a parse error earlier skips the write, so no coins are
            // added.
            editor.commit();
            reader.endObject();
            reader.close();

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onConnectionSuspended(int cause) {
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent intent) {
        // Result code 10001 drops the Games connection whatever request produced it.
        if (resultCode == 10001) {
            mGoogleApiClient.disconnect();
        }

        // Request 12321 ends error resolution; on success the client reconnects unless it is
        // already connecting or connected.
        if (requestCode == 12321) {
            _activity.mResolvingError = false;
            if (resultCode == GallaTiaOriginal.RESULT_OK) {
                if (!mGoogleApiClient.isConnecting() && !mGoogleApiClient.isConnected()) {
                    CrossPromotion.nativeOpened();
                    mGoogleApiClient.connect();
                }
            }
        }

        // InAppPurchases.mHelper must be set by the time any activity result arrives, or this line
        // throws.
        if (!InAppPurchases.mHelper.handleActivityResult(requestCode, resultCode, intent)) {
            // not handled by the billing helper
            super.onActivityResult(requestCode, resultCode, intent);
        }

        // Only non-null result intents are passed to the callback manager.
        if (intent != null && callbackManager != null) {
            callbackManager.onActivityResult(requestCode, resultCode, intent);
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        IronSource.onPause(this);

        // Records when the activity went to the background.
        timeThatGoOnPause = new Date();
    }

    @Override
    protected void onResume() {
        super.onResume();
        IronSource.onResume(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            _activity.setSystemUiVisilityMode();
        }

        // onResume already runs on the UI thread, where runOnUiThread executes the runnable
        // immediately instead of queuing it.
        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                _showInactiveFullScreenAdPopup();
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Only the leaderboard and achievements flags are cleared here; a pending quests request
        // survives until the next onConnected.
        _activity.mShowLeaderBoard = false;
        _activity.mShowAchievements = false;
        _activity.mGoogleApiClient.connect();
    }


    @Override
    protected void onStop() {
        super.onStop();
        _activity.mGoogleApiClient.disconnect();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the billing binding made in onCreate.
        unbindService(mServiceConn);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        // Reapplies the UI mode whenever the window regains focus.
        if (hasFocus && Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            _activity.setSystemUiVisilityMode();
        }
    }


    private void setupMainWindowDisplayMode() {
        Log.i("Dana", _FUNC_());
    }

    /**
     * Only logs and returns the decor view; neither caller uses the return value.
     */
    private View setSystemUiVisilityMode() {
        Log.i("Dana", _FUNC_());

        return getWindow().getDecorView();
    }

    public void _showInactiveFullScreenAdPopup() {
        Log.i("hodor", "_showInactiveFullScreenAdPopup");
        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                // AdService is initialised with the "GP" store tag on every resume, not only the
                // first.
                AdService.init(getApplication(), _activity, "GP");
            }
        });
    }
}
