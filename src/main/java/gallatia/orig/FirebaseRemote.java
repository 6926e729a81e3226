/*
 * Keeps game experiment settings driven by Firebase Remote Config. The constructor registers
 * defaults, reads the advertising ID in the background and posts a fetch. A successful fetch
 * activates the values, and handleFirebaseRemoteConfigValues copies them into static fields and
 * four JSON holders. Each experiment carries a start and end timestamp, and the getters return the
 * experiment value only when the app's first install time lies inside that inclusive range,
 * otherwise a neutral default. The same install-window test decides which analytics user
 * properties are set, so fetched data reaches the getters only after the constructor has run and
 * its fetch has succeeded.
 */
package gallatia.orig;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.util.Log;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every experiment field is static, so all instances share one copy and the static getters work
 * without an instance. Until a fetch succeeds and is parsed, the getters see the initial values
 * declared here. Because nearly every window starts at 0, they return their neutral results in
 * that state.
 */
public class FirebaseRemote {

    //remote config
    private FirebaseRemoteConfig mFirebaseRemoteConfig;

    //price boost
    private static double price_multiplier = 1;
    /**
     * Price-boost install window, compared against PackageInfo.firstInstallTime, which counts
     * milliseconds since the epoch, so the fetched bounds must use the same unit. A zero at either
     * end makes getPriceMultiplier return 1 without any package lookup. price_multiplier, declared
     * just before, starts at 1 so it is neutral as well.
     */
    private static long begin_timestamp = 0L;
    private static long end_timestamp = 0L;
    /**
     * Text sent as the price_test_country analytics property, but only when the install time falls
     * inside the boost window. The coins-test string that follows is likewise sent as
     * user_prop_test2 for its own window.
     */
    private static String user_property = "";

    //coins experiments
    private static String user_property_cointest = "";
    /**
     * Install window for the coins display test. getCoinsAmountMultiplier reads these and the
     * multiplier on every call, so parsed values take effect at once.
     */
    private static long coins_show_test_timestamp_start = 0L;
    private static long coins_show_test_timestamp_end = 0L;
    /**
     * Starts at 1, the same value getCoinsAmountMultiplier returns outside the window, so an
     * unfetched state and an out-of-window install behave alike.
     */
    private static int coins_show_test_multiplier = 1;

    /**
     * Sent under the analytics property name user_property_3rd when the install lies in the coins
     * display window; nothing else in this class reads it.
     */
    private static String user_property_3rd = "";
    /**
     * Cleared by initRemoteConfig4thWave and filled from the fetch; reported as the
     * user_property_pack_price analytics property for installs inside the packs price window.
     */
    private static String user_property_pack_price = "";

    //ads_experiment
    private static String ads_experiment = "";
    /**
     * The ingame_to_x fields are the only ones whose starting values are handed to setDefaults in
     * the constructor, so changing these initialisers also changes the Remote Config defaults. The
     * ads_experiment string declared before them is reset by initRemoteConfig5iveWave.
     */
    private static String ingame_to_x_experiment = "";
    private static long ingame_to_x_timestamp_start = 0L, ingame_to_x_timestamp_end = 0L;
    /**
     * 0 is both the starting value and what getIsIngameToXLevel returns outside the window, so an
     * in-window level of 0 looks the same to callers as no experiment.
     */
    private static int ingame_to_x_level = 0;
    /**
     * Reset to empty by initRemoteConfig7thWave. The first-levels values themselves live only in
     * remoteConfig7th, not in separate fields.
     */
    private static String user_property_levels_ab = "";

    //daily
    private static String user_prop_daily_level = "";
    /**
     * Daily-feature install window. The property string declared just before is sent as
     * user_prop_daily_level when the install falls inside it.
     */
    private static long min_level_for_daily_timestamp_start = 0L, min_level_for_daily_timestamp_end = 0L;
    /**
     * Starts at 5, the same literal getMinLevelForDaily returns outside the window. A failed parse
     * reloads it from R.integer.min_level_for_daily, but the same failure zeroes the window, so
     * the getter still returns 5 until a later parse succeeds.
     */
    private static int min_level_for_daily = 5;

    //inactive
    private static String inactive_userprop = "";
    /**
     * Install window for the inactive test; only the instance method getInactiveAB reads it.
     */
    private static long inactive_ab_timestamp_start = 0L, inactive_ab_timestamp_end = 0L;
    /**
     * 0 matches getInactiveAB's fallback, while the constructor's default and the parse-failure
     * reset both take R.integer.inactive_ab.
     */
    private static int inactive = 0;

    //sales_active_value
    private static String user_prop_sales_active = "";
    /**
     * Sales test window checked by getSaleType. The user_prop_sales_active string is sent to
     * analytics when the install falls inside it.
     */
    private static long sales_active_timestamp_start = 0L, sales_active_timestamp_end = 0L;
    /**
     * Starts at 0, while getSaleType's neutral result is 1. Because the window also starts at 0,
     * callers see 1 until a fetch sets nonzero bounds.
     */
    private static int sales_active_value = 0;

    //out_of_shots
    private static String user_prop_out_of_shots = "";
    /**
     * Window for the out-of-shots test, read by getOutOfShotsType, which logs both bounds on every
     * call.
     */
    private static long out_of_shots_timestamp_start = 0L, out_of_shots_timestamp_end = 0L;
    /**
     * 0 is also getOutOfShotsType's result for any install outside the window.
     */
    private static int out_of_shots_value = 0;

    //store_order
    private static String store_order_user_prop = "";
    /**
     * Store order window checked by getStoreOrder before it returns store_order_value.
     */
    private static long store_order_timestamp_start = 0L, store_order_timestamp_end = 0L;
    /**
     * 0 doubles as getStoreOrder's neutral result, so an in-window 0 and no experiment look the
     * same.
     */
    private static int store_order_value = 0;

    //collect_stay_value
    private static String collect_stay_user_prop = "";
    /**
     * Window for the collect-and-stay test read by getIfCloseDailyBonusAfterCollect.
     */
    private static long collect_stay_timestamp_start = 0L, collect_stay_timestamp_end = 0L;
    /**
     * Starts at 0, but the getter's neutral result is 1, which it returns while the window is
     * still zero.
     */
    private static int collect_stay_value = 0;


    /**
     * Four experiment groups are kept as JSON objects rather than fields, keyed by the same names
     * as the Remote Config parameters. This lets the wave getters hand a whole group to callers as
     * one JSON string. The objects stay null until the constructor runs; a wave getter called
     * before that hits a NullPointerException inside its try block and returns an empty string.
     */
    private static JSONObject remoteConfig2nd,remoteConfig4th,remoteConfig5ive,remoteConfig7th;

    /**
     * GallaTiaOriginal._activity must already be set, because every default comes from its
     * resources. Building a second instance replaces the four JSON holders with fresh objects
     * holding resource defaults. Fetched values are then lost until the next fetch succeeds.
     */
    FirebaseRemote() {
        // getInstance returns the shared Remote Config object, so the settings and defaults
        // applied below affect every user of it in the process, not only this wrapper.
        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setDeveloperModeEnabled(false)
                .build();
        mFirebaseRemoteConfig.setConfigSettings(configSettings);



        //init remote configs

        initRemoteConfig2ndWave(true);

        // Each init call with true first creates a fresh holder and then fills it with resource
        // defaults, so the four wave getters have complete objects even when no fetch ever
        // succeeds. The 2nd-wave call just before does the same for remoteConfig2nd.
        initRemoteConfig4thWave(true);

        initRemoteConfig5iveWave(true);

        initRemoteConfig7thWave(true);


        //default values (from resources)
        HashMap<String, Object> remoteConfigValues = new HashMap<>();
        // The map covers every key handleFirebaseRemoteConfigValues reads. When a key was not
        // fetched, getString returns its default as text, which is then parsed back with
        // Long.parseLong, Integer.parseInt or Boolean.parseBoolean. The boost_price entries come
        // from string resources and are parsed the same way, so a non-numeric resource string
        // sends the price block to its fallback of begin 0, end 0, multiplier 1.
        remoteConfigValues.put("boost_price_begin_timestamp", GallaTiaOriginal._activity.getResources().getString(R.string.boost_price_begin_timestamp));
        remoteConfigValues.put("boost_price_end_timestamp", GallaTiaOriginal._activity.getResources().getString(R.string.boost_price_end_timestamp) );
        remoteConfigValues.put("boost_price_multiplier", GallaTiaOriginal._activity.getResources().getString(R.string.boost_price_multiplier));
        remoteConfigValues.put("user_property", GallaTiaOriginal._activity.getResources().getString(R.string.user_property));//price test value you want sent to analytics
        // A 0L default for both bounds makes the window [0, 0]. A real install time is far above
        // 0, so with defaults alone no analytics property is set and every getter returns its
        // neutral value.
        remoteConfigValues.put("coinstest_timestamp_start", 0L );
        remoteConfigValues.put("coinstest_timestamp_end", 0L );
        remoteConfigValues.put("coinstest_pack1_amount", GallaTiaOriginal._activity.getResources().getInteger(R.integer.coinstest_pack1_amount));
        remoteConfigValues.put("coinstest_pack2_amount", GallaTiaOriginal._activity.getResources().getInteger(R.integer.coinstest_pack2_amount));
        remoteConfigValues.put("coinstest_pack3_amount", GallaTiaOriginal._activity.getResources().getInteger(R.integer.coinstest_pack3_amount));
        remoteConfigValues.put("coinstest_pack4_amount", GallaTiaOriginal._activity.getResources().getInteger(R.integer.coinstest_pack4_amount));
        remoteConfigValues.put("coinstest_pack5_amount", GallaTiaOriginal._activity.getResources().getInteger(R.integer.coinstest_pack5_amount));
        remoteConfigValues.put("coinstest_pack6_amount", GallaTiaOriginal._activity.getResources().getInteger(R.integer.coinstest_pack6_amount));
        remoteConfigValues.put("coinstest_starterpack_amount", GallaTiaOriginal._activity.getResources().getInteger(R.integer.coinstest_starterpack_amount));
        remoteConfigValues.put("user_property_cointest", "");
        remoteConfigValues.put("coins_show_test_timestamp_start", 0L );
        remoteConfigValues.put("coins_show_test_timestamp_end", 0L );
        remoteConfigValues.put("coins_show_test_multiplier", GallaTiaOriginal._activity.getResources().getInteger(R.integer.coins_show_test_multiplier));
        remoteConfigValues.put("user_property_3rd", "");
        remoteConfigValues.put("packs_price_timestamp_start", 0L );
        remoteConfigValues.put("packs_price_timestamp_end", 0L );
        remoteConfigValues.put("packs_price_fireball", GallaTiaOriginal._activity.getResources().getInteger(R.integer.packs_price_fireball));
        remoteConfigValues.put("packs_price_bomb", GallaTiaOriginal._activity.getResources().getInteger(R.integer.packs_price_bomb));
        remoteConfigValues.put("packs_price_super_swap_ingame", GallaTiaOriginal._activity.getResources().getInteger(R.integer.packs_price_super_swap_ingame));
        remoteConfigValues.put("packs_price_super_swap_map", GallaTiaOriginal._activity.getResources().getInteger(R.integer.packs_price_super_swap_map));
        remoteConfigValues.put("packs_price_super_aim_ingame", GallaTiaOriginal._activity.getResources().getInteger(R.integer.packs_price_super_aim_ingame));
        remoteConfigValues.put("packs_price_super_aim_map", GallaTiaOriginal._activity.getResources().getInteger(R.integer.packs_price_super_aim_map));
        remoteConfigValues.put("packs_price_out_of_moves", GallaTiaOriginal._activity.getResources().getInteger(R.integer.packs_price_out_of_moves));
        remoteConfigValues.put("packs_price_extra_shots", GallaTiaOriginal._activity.getResources().getInteger(R.integer.packs_price_extra_shots));
        remoteConfigValues.put("user_property_pack_price", "");
        remoteConfigValues.put("ads_exp_timestamp_start", 0L );
        remoteConfigValues.put("ads_exp_timestamp_end", 0L );
        remoteConfigValues.put("ads_exp_banner_show", GallaTiaOriginal._activity.getResources().getBoolean(R.bool.ads_exp_banner_show));
        remoteConfigValues.put("ads_exp_interstital_show", GallaTiaOriginal._activity.getResources().getBoolean(R.bool.ads_exp_interstital_show));
        remoteConfigValues.put("ads_exp_cp_show", GallaTiaOriginal._activity.getResources().getBoolean(R.bool.ads_exp_cp_show));
        remoteConfigValues.put("ads_exp_interstital_frequency", GallaTiaOriginal._activity.getResources().getInteger(R.integer.ads_exp_interstital_frequency));
        remoteConfigValues.put("ads_exp_cp_level_start", GallaTiaOriginal._activity.getResources().getInteger(R.integer.ads_exp_cp_level_start));
        remoteConfigValues.put("ads_exp_ads_level_start", GallaTiaOriginal._activity.getResources().getInteger(R.integer.ads_exp_ads_level_start));
        remoteConfigValues.put("ads_experiment", "");
        // Here the current static fields, not resources, supply the defaults; on a first
        // construction they still hold their initial 0 and empty string.
        remoteConfigValues.put("ingame_to_x_timestamp_start", ingame_to_x_timestamp_start);
        remoteConfigValues.put("ingame_to_x_timestamp_end", ingame_to_x_timestamp_end);
        remoteConfigValues.put("ingame_to_x_level", ingame_to_x_level);
        remoteConfigValues.put("ingame_to_x_experiment", ingame_to_x_experiment);
        remoteConfigValues.put("first_levels_ab_timestamp_start", 0L);
        remoteConfigValues.put("first_levels_ab_timestamp_end", 0L);
        remoteConfigValues.put("first_levels_ab_max_levels_to_test", GallaTiaOriginal._activity.getResources().getInteger(R.integer.first_levels_ab_max_levels_to_test));
        remoteConfigValues.put("first_levels_ab_option", GallaTiaOriginal._activity.getResources().getInteger(R.integer.first_levels_ab_option));
        remoteConfigValues.put("user_property_levels_ab", "");
        remoteConfigValues.put("min_level_for_daily_timestamp_start", 0L);
        remoteConfigValues.put("min_level_for_daily_timestamp_end", 0L);
        remoteConfigValues.put("min_level_for_daily", GallaTiaOriginal._activity.getResources().getInteger(R.integer.min_level_for_daily));
        remoteConfigValues.put("user_prop_daily_level", "");
        remoteConfigValues.put("inactive_ab_timestamp_start", 0L);
        remoteConfigValues.put("inactive_ab_timestamp_end", 0L);
        remoteConfigValues.put("inactive", GallaTiaOriginal._activity.getResources().getInteger(R.integer.inactive_ab));
        remoteConfigValues.put("inactive_userprop", "");
        remoteConfigValues.put("sales_active_timestamp_start", 0L);
        remoteConfigValues.put("sales_active_timestamp_end", 0L);
        remoteConfigValues.put("sales_active_value", GallaTiaOriginal._activity.getResources().getInteger(R.integer.sales_active_value));
        remoteConfigValues.put("user_prop_sales_active", "");
        remoteConfigValues.put("out_of_shots_timestamp_start", 0L);
        remoteConfigValues.put("out_of_shots_timestamp_end", 0L);
        remoteConfigValues.put("out_of_shots_value", GallaTiaOriginal._activity.getResources().getInteger(R.integer.out_of_shots_value));
        remoteConfigValues.put("user_prop_out_of_shots", "");
        remoteConfigValues.put("store_order_timestamp_start", 0L);
        remoteConfigValues.put("store_order_timestamp_end", 0L);
        remoteConfigValues.put("store_order_value", GallaTiaOriginal._activity.getResources().getInteger(R.integer.store_order_value));
        remoteConfigValues.put("store_order_user_prop", "");
        remoteConfigValues.put("collect_stay_timestamp_start", 0L);
        remoteConfigValues.put("collect_stay_timestamp_end", 0L);
        remoteConfigValues.put("collect_stay_value", GallaTiaOriginal._activity.getResources().getInteger(R.integer.collect_stay_value));
        remoteConfigValues.put("collect_stay_user_prop", "");
        // setDefaults runs before the fetch is posted, so the handler always finds a fetched or
        // default value for every key it asks for.
        mFirebaseRemoteConfig.setDefaults(remoteConfigValues);

        //advertising id

        AsyncTask<Void, Void, String> getAdvertisingId = new AsyncTask<Void, Void, String>() {
            @Override
            protected String doInBackground(Void... voids) {
                // A failure here is logged to logcat and through Analytics.crashlyticsLog, and
                // leaves adInfo null.
                AdvertisingIdClient.Info adInfo = null;
                try {
                    adInfo = AdvertisingIdClient.getAdvertisingIdInfo(GallaTiaOriginal._activity.getApplicationContext());
                } catch (Exception e) {
                    Log.e("bubbles", "getAdvertisingId Error: "+e.toString());
                    Analytics.crashlyticsLog("FirebaseRemote::getAdvertisingId Error: "+e.toString());
                }
                // With adInfo null, the getId call throws, is caught and logged, and advertisingId
                // stays null. onPostExecute therefore receives null instead of an exception
                // escaping the background thread.
                String advertisingId = null;
                try {
                    advertisingId = adInfo.getId();
                } catch (Exception e) {
                    Log.e("bubbles", "getAdvertisingId getId Error: "+e.toString());
                    Analytics.crashlyticsLog("FirebaseRemote::getAdvertisingId getId Error: "+e.toString());
                }
                return advertisingId;
            }



            // Runs whether or not the ID was found. Passing null to setUserProperty removes the
            // advertising_id property in Firebase Analytics, and the success breadcrumb is logged
            // in both cases.
            @Override
            protected void onPostExecute(String advertisingId) {
                GallaTiaOriginal._activity.mFirebaseAnalytics.setUserProperty("advertising_id", advertisingId);
                Analytics.crashlyticsLog("FirebaseRemote::getAdvertisingId success");
            }
        };

        // execute starts the task and returns at once, so the constructor goes on to schedule the
        // fetch without waiting for the ID.
        getAdvertisingId.execute();

        // 432000 seconds is 5 × 24 × 3600, the cache expiration passed to fetch. If the last
        // successful fetch is younger than that, the library serves cached values instead of going
        // to the network.
        final int secondsFreshnessTolerance = 432000; // 5 days
        // new Handler() binds to the calling thread's Looper, so the constructor must run on a
        // thread that has one. The Task listeners below are registered without an executor and so
        // run on the main thread.
        final Handler fetchHandler = new Handler();
        // A zero delay still defers the fetch: the runnable waits until the constructor has
        // returned and the Looper reaches the message.
        final long fetchWhen = 0;
        fetchHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // pay attention, this is a non blocking call (success event is intercepted in a listener)
                mFirebaseRemoteConfig.fetch(secondsFreshnessTolerance)
                        .addOnSuccessListener(new OnSuccessListener<Void>() {
                            @Override
                            public void onSuccess(Void aVoid) {
                                // activateFetched must come before
                                // handleFirebaseRemoteConfigValues; without it, getString would
                                // keep returning the previously active values or the defaults.
                                Log.d("Dana firebaseconfig", "Fetch Succeeded");
                                // After fetch, you must call activateFetched() to apply the fetched values.
                                mFirebaseRemoteConfig.activateFetched();
                                // Parsing happens only on success. After a failed fetch, the
                                // static fields and JSON holders keep their defaults or the values
                                // from an earlier successful parse.
                                handleFirebaseRemoteConfigValues();
                            }
                        })
                        .addOnFailureListener(new OnFailureListener() {
                            // Nothing is reset on failure; the getters keep answering from
                            // whatever the fields already hold.
                            @Override
                            public void onFailure(@NonNull Exception exception) {
                                // There has been an error fetching the config
                                Log.d("Dana firebaseconfig", "Fetch failed");
                            }
                        })
                        .addOnCompleteListener(new OnCompleteListener<Void>() {
                            // Runs after either listener above and only logs.
                            @Override
                            public void onComplete(@NonNull Task<Void> task) {
                                // just log that the fetch has been completed, whether it succeeded or failed
                                Log.d("Dana firebaseconfig", "Firebase onComplete");
                            }
                        });
            }
        }, fetchWhen);
    }

    /**
     * Resets the coins-test group to resource defaults. With isConstructor true it first replaces
     * remoteConfig2nd with a new empty object. With false it reuses the existing object and
     * overwrites the same seven keys, which is how the handler's catch rolls back keys it had
     * already updated. The false path is only taken from the handler, which runs after the
     * constructor, so the holder exists by then.
     */
    private static void initRemoteConfig2ndWave(boolean isConstructor) {
        if(isConstructor) {
            remoteConfig2nd = new JSONObject();
        }
        // Clearing the property string here means a rollback also discards a fetched
        // user_property_cointest.
        user_property_cointest = "";
        try {
            // Zero bounds make getRemoteConfig2ndWave return an empty string, so after a rollback
            // the resource pack amounts are stored but not handed out.
            remoteConfig2nd.put("coinstest_timestamp_start", 0L);
            remoteConfig2nd.put("coinstest_timestamp_end", 0L);
            remoteConfig2nd.put("coinstest_pack1_amount", GallaTiaOriginal._activity.getResources().getInteger(R.integer.coinstest_pack1_amount));
            remoteConfig2nd.put("coinstest_pack2_amount", GallaTiaOriginal._activity.getResources().getInteger(R.integer.coinstest_pack2_amount));
            remoteConfig2nd.put("coinstest_pack3_amount", GallaTiaOriginal._activity.getResources().getInteger(R.integer.coinstest_pack3_amount));
            remoteConfig2nd.put("coinstest_pack4_amount", GallaTiaOriginal._activity.getResources().getInteger(R.integer.coinstest_pack4_amount));
            remoteConfig2nd.put("coinstest_pack5_amount", GallaTiaOriginal._activity.getResources().getInteger(R.integer.coinstest_pack5_amount));
            remoteConfig2nd.put("coinstest_pack6_amount", GallaTiaOriginal._activity.getResources().getInteger(R.integer.coinstest_pack6_amount));
            remoteConfig2nd.put("coinstest_starterpack_amount", GallaTiaOriginal._activity.getResources().getInteger(R.integer.coinstest_starterpack_amount));
        } catch (JSONException e) {
        }
    }

    /**
     * Same reset pattern for the packs price group: the timestamps go to 0 and the eight prices
     * come from integer resources. A rollback with false keeps the object and overwrites all ten
     * keys.
     */
    private static void initRemoteConfig4thWave(boolean isConstructor) {
        if(isConstructor) {
            remoteConfig4th = new JSONObject();
        }
        user_property_pack_price = "";
        try {
            remoteConfig4th.put("packs_price_timestamp_start", 0L );
            remoteConfig4th.put("packs_price_timestamp_end", 0L );
            remoteConfig4th.put("packs_price_fireball", GallaTiaOriginal._activity.getResources().getInteger(R.integer.packs_price_fireball));
            remoteConfig4th.put("packs_price_bomb", GallaTiaOriginal._activity.getResources().getInteger(R.integer.packs_price_bomb));
            remoteConfig4th.put("packs_price_super_swap_ingame", GallaTiaOriginal._activity.getResources().getInteger(R.integer.packs_price_super_swap_ingame));
            remoteConfig4th.put("packs_price_super_swap_map", GallaTiaOriginal._activity.getResources().getInteger(R.integer.packs_price_super_swap_map));
            remoteConfig4th.put("packs_price_super_aim_ingame", GallaTiaOriginal._activity.getResources().getInteger(R.integer.packs_price_super_aim_ingame));
            remoteConfig4th.put("packs_price_super_aim_map", GallaTiaOriginal._activity.getResources().getInteger(R.integer.packs_price_super_aim_map));
            remoteConfig4th.put("packs_price_out_of_moves", GallaTiaOriginal._activity.getResources().getInteger(R.integer.packs_price_out_of_moves));
            remoteConfig4th.put("packs_price_extra_shots", GallaTiaOriginal._activity.getResources().getInteger(R.integer.packs_price_extra_shots));
        } catch (JSONException e) {
        }
    }

    /**
     * Same reset pattern for the ads group. The three show flags come from boolean resources, the
     * frequency and the two start levels come from integer resources, and ads_experiment is
     * cleared.
     */
    private static void initRemoteConfig5iveWave(boolean isConstructor) {
        if(isConstructor) {
            remoteConfig5ive = new JSONObject();
        }
        ads_experiment = "";
        try {
            remoteConfig5ive.put("ads_exp_timestamp_start", 0L);
            remoteConfig5ive.put("ads_exp_timestamp_end", 0L);
            remoteConfig5ive.put("ads_exp_banner_show", GallaTiaOriginal._activity.getResources().getBoolean(R.bool.ads_exp_banner_show));
            remoteConfig5ive.put("ads_exp_interstital_show", GallaTiaOriginal._activity.getResources().getBoolean(R.bool.ads_exp_interstital_show));
            remoteConfig5ive.put("ads_exp_cp_show", GallaTiaOriginal._activity.getResources().getBoolean(R.bool.ads_exp_cp_show));
            remoteConfig5ive.put("ads_exp_interstital_frequency", GallaTiaOriginal._activity.getResources().getInteger(R.integer.ads_exp_interstital_frequency));
            remoteConfig5ive.put("ads_exp_cp_level_start", GallaTiaOriginal._activity.getResources().getInteger(R.integer.ads_exp_cp_level_start));
            remoteConfig5ive.put("ads_exp_ads_level_start", GallaTiaOriginal._activity.getResources().getInteger(R.integer.ads_exp_ads_level_start));
        } catch (JSONException e) {
        }
    }

    /**
     * Same reset pattern for the first-levels group, covering two timestamps, the level count and
     * the option, and clearing user_property_levels_ab.
     */
    private static void initRemoteConfig7thWave(boolean isConstructor) {
        if(isConstructor) {
            remoteConfig7th = new JSONObject();
        }
        user_property_levels_ab = "";
        try {
            remoteConfig7th.put("first_levels_ab_timestamp_start", 0L);
            remoteConfig7th.put("first_levels_ab_timestamp_end", 0L);
            remoteConfig7th.put("first_levels_ab_max_levels_to_test", GallaTiaOriginal._activity.getResources().getInteger(R.integer.first_levels_ab_max_levels_to_test));
            remoteConfig7th.put("first_levels_ab_option", GallaTiaOriginal._activity.getResources().getInteger(R.integer.first_levels_ab_option));
        } catch (JSONException e) {

        }
    }

    /**
     * Returns the coins display multiplier for installs inside the test window and 1 otherwise.
     * The zero check comes first, so no PackageManager call is made while the test is off, and a
     * missing package also yields 1.
     */
    public static int getCoinsAmountMultiplier(){
        if (coins_show_test_timestamp_start==0 || coins_show_test_timestamp_end==0){
            return 1;
        }
        PackageInfo packageInfo;
        try {
            packageInfo = GallaTiaOriginal._activity.getPackageManager().getPackageInfo(GallaTiaOriginal._activity.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return 1;
        }
        // The window is inclusive at both ends: with start 1000 and end 2000, an install at 2000
        // gets coins_show_test_multiplier and one at 2001 gets 1.
        if (packageInfo.firstInstallTime >= coins_show_test_timestamp_start && packageInfo.firstInstallTime <= coins_show_test_timestamp_end){
            return coins_show_test_multiplier;
        } else {
            return 1;
        }
    }

    /**
     * Copies the activated Remote Config values into this class's state, using one independent try
     * block per experiment group. A bad value in one group resets only that group, and the later
     * blocks still run. Each block parses the strings, stores them in fields or a JSON holder, and
     * sets the matching analytics user property if the app's first install time is inside the
     * group's window. It runs on the main thread from the fetch success listener and looks up
     * packageInfo once for all blocks.
     */
    private void handleFirebaseRemoteConfigValues(){
        PackageInfo packageInfo;
        try {
            packageInfo = GallaTiaOriginal._activity.getPackageManager().getPackageInfo(GallaTiaOriginal._activity.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // With packageInfo null, every block still stores its values but skips setting user
            // properties; the getters do their own lookups.
            packageInfo = null;
        }
        //fetch a remote config value
        try {
            // getString returns text, so a value such as an empty string or 1.5 throws
            // NumberFormatException from Long.parseLong and sends control to the catch. The catch
            // resets all four price fields, even one that was already assigned.
            begin_timestamp = Long.parseLong(mFirebaseRemoteConfig.getString("boost_price_begin_timestamp"));
            end_timestamp = Long.parseLong(mFirebaseRemoteConfig.getString("boost_price_end_timestamp"));
            price_multiplier = Double.parseDouble(mFirebaseRemoteConfig.getString("boost_price_multiplier"));
            // The raw string is stored as fetched, possibly empty, and reaches analytics only for
            // in-window installs.
            user_property = mFirebaseRemoteConfig.getString("user_property");
            android.util.Log.i("Dana", "Dana handleFirebaseRemoteConfigValues begin_timestamp:"+begin_timestamp);
            android.util.Log.i("Dana", "Dana handleFirebaseRemoteConfigValues end_timestamp:"+end_timestamp);
            android.util.Log.i("Dana", "Dana handleFirebaseRemoteConfigValues price_multiplier:"+price_multiplier);
            android.util.Log.i("Dana", "Dana handleFirebaseRemoteConfigValues user_property:"+user_property);
            //this is to make sure that the user property is send to Firebase only if the user installed the game while price promotion was active
            if (packageInfo != null && packageInfo.firstInstallTime >= begin_timestamp && packageInfo.firstInstallTime <= end_timestamp) {
                GallaTiaOriginal._activity.mFirebaseAnalytics.setUserProperty(
                        "price_test_country",
                        user_property);
            }
        } catch (Exception e) {
            // These values match the field initialisers, so getPriceMultiplier returns 1 after any
            // parse failure in this block.
            begin_timestamp = 0L;
            end_timestamp = 0L;
            price_multiplier = 1;
            user_property = "";
        }

        try{
            // Fetched coins-test values are written straight into the holder. If a later parse in
            // this block fails, the catch overwrites all seven keys with resource defaults, so the
            // holder ends up fully back at defaults rather than holding a mix.
            remoteConfig2nd.put("coinstest_timestamp_start", Long.parseLong(mFirebaseRemoteConfig.getString("coinstest_timestamp_start")));
            remoteConfig2nd.put("coinstest_timestamp_end", Long.parseLong(mFirebaseRemoteConfig.getString("coinstest_timestamp_end")));
            remoteConfig2nd.put("coinstest_pack1_amount", Integer.parseInt(mFirebaseRemoteConfig.getString("coinstest_pack1_amount")));
            remoteConfig2nd.put("coinstest_pack2_amount", Integer.parseInt(mFirebaseRemoteConfig.getString("coinstest_pack2_amount")));
            remoteConfig2nd.put("coinstest_pack3_amount", Integer.parseInt(mFirebaseRemoteConfig.getString("coinstest_pack3_amount")));
            remoteConfig2nd.put("coinstest_pack4_amount", Integer.parseInt(mFirebaseRemoteConfig.getString("coinstest_pack4_amount")));
            remoteConfig2nd.put("coinstest_pack5_amount", Integer.parseInt(mFirebaseRemoteConfig.getString("coinstest_pack5_amount")));
            remoteConfig2nd.put("coinstest_pack6_amount", Integer.parseInt(mFirebaseRemoteConfig.getString("coinstest_pack6_amount")));
            remoteConfig2nd.put("coinstest_starterpack_amount", Integer.parseInt(mFirebaseRemoteConfig.getString("coinstest_starterpack_amount")));
            android.util.Log.i("Dana", "Dana handleFirebaseRemoteConfigValues coinstest_timestamp_start:"+remoteConfig2nd.getLong("coinstest_timestamp_start"));
            android.util.Log.i("Dana", "Dana handleFirebaseRemoteConfigValues coinstest_timestamp_end:"+remoteConfig2nd.getLong("coinstest_timestamp_end"));
            android.util.Log.i("Dana", "Dana handleFirebaseRemoteConfigValues coinstest_pack1_amount:"+remoteConfig2nd.getInt("coinstest_pack1_amount"));
            android.util.Log.i("Dana", "Dana handleFirebaseRemoteConfigValues coinstest_pack2_amount:"+remoteConfig2nd.getInt("coinstest_pack2_amount"));
            android.util.Log.i("Dana", "Dana handleFirebaseRemoteConfigValues coinstest_pack3_amount:"+remoteConfig2nd.getInt("coinstest_pack3_amount"));
            android.util.Log.i("Dana", "Dana handleFirebaseRemoteConfigValues coinstest_pack4_amount:"+remoteConfig2nd.getInt("coinstest_pack4_amount"));
            android.util.Log.i("Dana", "Dana handleFirebaseRemoteConfigValues coinstest_pack5_amount:"+remoteConfig2nd.getInt("coinstest_pack5_amount"));
            android.util.Log.i("Dana", "Dana handleFirebaseRemoteConfigValues coinstest_pack6_amount:"+remoteConfig2nd.getInt("coinstest_pack6_amount"));
            android.util.Log.i("Dana", "Dana handleFirebaseRemoteConfigValues coinstest_starterpack_amount:"+remoteConfig2nd.getInt("coinstest_starterpack_amount"));
            // The property string is read only after all numbers have parsed; on any parse failure
            // the rollback clears it instead.
            user_property_cointest = mFirebaseRemoteConfig.getString("user_property_cointest");
            android.util.Log.i("Dana", "Dana handleFirebaseRemoteConfigValues user_property_cointest:"+user_property_cointest);
            // The window bounds are read back from the holder, giving the same values just parsed.
            if (packageInfo != null){
                long coinstest_timestamp_start = remoteConfig2nd.getLong("coinstest_timestamp_start");
                long coinstest_timestamp_end = remoteConfig2nd.getLong("coinstest_timestamp_end");
                if (packageInfo.firstInstallTime >= coinstest_timestamp_start && packageInfo.firstInstallTime <= coinstest_timestamp_end) {
                    GallaTiaOriginal._activity.mFirebaseAnalytics.setUserProperty(
                            "user_prop_test2",
                            user_property_cointest);
                }
            }
        } catch (Exception e) {
            // Rollback for this group: the existing object gets resource defaults again and
            // user_property_cointest is cleared.
            initRemoteConfig2ndWave(false);

        }

        try{
            // The coins display values go into plain fields instead of a holder, and
            // getCoinsAmountMultiplier reads them directly.
            coins_show_test_timestamp_start = Long.parseLong(mFirebaseRemoteConfig.getString("coins_show_test_timestamp_start"));
            coins_show_test_timestamp_end = Long.parseLong(mFirebaseRemoteConfig.getString("coins_show_test_timestamp_end"));
            coins_show_test_multiplier = Integer.parseInt(mFirebaseRemoteConfig.getString("coins_show_test_multiplier"));
            android.util.Log.i("Dana", "Dana handleFirebaseRemoteConfigValues coins_show_test_timestamp_start:"+coins_show_test_timestamp_start);
            android.util.Log.i("Dana", "Dana handleFirebaseRemoteConfigValues coins_show_test_timestamp_end:"+coins_show_test_timestamp_end);
            android.util.Log.i("Dana", "Dana handleFirebaseRemoteConfigValues coins_show_test_multiplier:"+coins_show_test_multiplier);
            user_property_3rd = mFirebaseRemoteConfig.getString("user_property_3rd");
            android.util.Log.i("Dana", "Dana handleFirebaseRemoteConfigValues user_property_3rd:"+user_property_3rd);
            if (packageInfo != null && packageInfo.firstInstallTime >= coins_show_test_timestamp_start && packageInfo.firstInstallTime <= coins_show_test_timestamp_end) {
                GallaTiaOriginal._activity.mFirebaseAnalytics.setUserProperty(
                        "user_property_3rd",
                        user_property_3rd);
            }
        } catch (Exception e) {
            // The window is zeroed before the multiplier is reloaded. As a result,
            // getCoinsAmountMultiplier returns 1 until a later parse succeeds, whatever
            // R.integer.coins_show_test_multiplier holds.
            coins_show_test_timestamp_start = 0L;
            coins_show_test_timestamp_end = 0L;
            coins_show_test_multiplier = GallaTiaOriginal._activity.getResources().getInteger(R.integer.coins_show_test_multiplier);
            user_property_3rd = "";
        }

        try{
            // Same pattern as the coins-test block, for the ten packs price keys in
            // remoteConfig4th.
            remoteConfig4th.put("packs_price_timestamp_start", Long.parseLong(mFirebaseRemoteConfig.getString("packs_price_timestamp_start")));
            remoteConfig4th.put("packs_price_timestamp_end", Long.parseLong(mFirebaseRemoteConfig.getString("packs_price_timestamp_end")));
            remoteConfig4th.put("packs_price_fireball", Integer.parseInt(mFirebaseRemoteConfig.getString("packs_price_fireball")));
            remoteConfig4th.put("packs_price_bomb", Integer.parseInt(mFirebaseRemoteConfig.getString("packs_price_bomb")));
            remoteConfig4th.put("packs_price_super_swap_ingame", Integer.parseInt(mFirebaseRemoteConfig.getString("packs_price_super_swap_ingame")));
            remoteConfig4th.put("packs_price_super_swap_map", Integer.parseInt(mFirebaseRemoteConfig.getString("packs_price_super_swap_map")));
            remoteConfig4th.put("packs_price_super_aim_ingame", Integer.parseInt(mFirebaseRemoteConfig.getString("packs_price_super_aim_ingame")));
            remoteConfig4th.put("packs_price_super_aim_map", Integer.parseInt(mFirebaseRemoteConfig.getString("packs_price_super_aim_map")));
            remoteConfig4th.put("packs_price_out_of_moves", Integer.parseInt(mFirebaseRemoteConfig.getString("packs_price_out_of_moves")));
            remoteConfig4th.put("packs_price_extra_shots", Integer.parseInt(mFirebaseRemoteConfig.getString("packs_price_extra_shots")));
            android.util.Log.i("Dana", "Dana handleFirebaseRemoteConfigValues packs_price_timestamp_start:"+remoteConfig4th.getLong("packs_price_timestamp_start"));
            android.util.Log.i("Dana", "Dana handleFirebaseRemoteConfigValues packs_price_timestamp_end:"+remoteConfig4th.getLong("packs_price_timestamp_end"));
            android.util.Log.i("Dana", "Dana handleFirebaseRemoteConfigValues packs_price_fireball:"+remoteConfig4th.getInt("packs_price_fireball"));
            android.util.Log.i("Dana", "Dana handleFirebaseRemoteConfigValues packs_price_bomb:"+remoteConfig4th.getInt("packs_price_bomb"));
            android.util.Log.i("Dana", "Dana handleFirebaseRemoteConfigValues packs_price_super_swap_ingame:"+remoteConfig4th.getInt("packs_price_super_swap_ingame"));
            android.util.Log.i("Dana", "Dana handleFirebaseRemoteConfigValues packs_price_super_swap_map:"+remoteConfig4th.getInt("packs_price_super_swap_map"));
            android.util.Log.i("Dana", "Dana handleFirebaseRemoteConfigValues packs_price_super_aim_ingame:"+remoteConfig4th.getInt("packs_price_super_aim_ingame"));
            android.util.Log.i("Dana", "Dana handleFirebaseRemoteConfigValues packs_price_super_aim_map:"+remoteConfig4th.getInt("packs_price_super_aim_map"));
            user_property_pack_price = mFirebaseRemoteConfig.getString("user_property_pack_price");
            android.util.Log.i("Dana", "Dana handleFirebaseRemoteConfigValues user_property_pack_price:"+user_property_pack_price);
            // As with the coins-test group, a null packageInfo still stores the prices but sends
            // no user_property_pack_price.
            if (packageInfo != null){
                long packs_price_timestamp_start = remoteConfig4th.getLong("packs_price_timestamp_start");
                long packs_price_timestamp_end = remoteConfig4th.getLong("packs_price_timestamp_end");
                if (packageInfo.firstInstallTime >= packs_price_timestamp_start && packageInfo.firstInstallTime <= packs_price_timestamp_end) {
                    GallaTiaOriginal._activity.mFirebaseAnalytics.setUserProperty(
                            "user_property_pack_price",
                            user_property_pack_price);
                }
            }
        } catch (Exception e) {
            // Restores all ten packs price keys to resource defaults and clears
            // user_property_pack_price.
            initRemoteConfig4thWave(false);
        }

        try{
            // Boolean.parseBoolean never throws: it yields true only for the text true in any
            // letter case. A malformed show flag therefore becomes false instead of triggering the
            // rollback; only the timestamps and the three integers can fail here.
            remoteConfig5ive.put("ads_exp_timestamp_start", Long.parseLong(mFirebaseRemoteConfig.getString("ads_exp_timestamp_start")));
            remoteConfig5ive.put("ads_exp_timestamp_end", Long.parseLong(mFirebaseRemoteConfig.getString("ads_exp_timestamp_end")));
            remoteConfig5ive.put("ads_exp_banner_show", Boolean.parseBoolean(mFirebaseRemoteConfig.getString("ads_exp_banner_show")));
            remoteConfig5ive.put("ads_exp_interstital_show", Boolean.parseBoolean(mFirebaseRemoteConfig.getString("ads_exp_interstital_show")));
            remoteConfig5ive.put("ads_exp_cp_show", Boolean.parseBoolean(mFirebaseRemoteConfig.getString("ads_exp_cp_show")));
            remoteConfig5ive.put("ads_exp_interstital_frequency", Integer.parseInt(mFirebaseRemoteConfig.getString("ads_exp_interstital_frequency")));
            remoteConfig5ive.put("ads_exp_cp_level_start", Integer.parseInt(mFirebaseRemoteConfig.getString("ads_exp_cp_level_start")));
            remoteConfig5ive.put("ads_exp_ads_level_start", Integer.parseInt(mFirebaseRemoteConfig.getString("ads_exp_ads_level_start")));
            android.util.Log.i("Dana", "Dana handleFirebaseRemoteConfigValues ads_exp_timestamp_start:"+remoteConfig5ive.getLong("ads_exp_timestamp_start"));
            android.util.Log.i("Dana", "Dana handleFirebaseRemoteConfigValues ads_exp_timestamp_end:"+remoteConfig5ive.getLong("ads_exp_timestamp_end"));
            android.util.Log.i("Dana", "Dana handleFirebaseRemoteConfigValues ads_exp_banner_show:"+remoteConfig5ive.getBoolean("ads_exp_banner_show"));
            android.util.Log.i("Dana", "Dana handleFirebaseRemoteConfigValues ads_exp_interstital_show:"+remoteConfig5ive.getBoolean("ads_exp_interstital_show"));
            android.util.Log.i("Dana", "Dana handleFirebaseRemoteConfigValues ads_exp_cp_show:"+remoteConfig5ive.getBoolean("ads_exp_cp_show"));
            android.util.Log.i("Dana", "Dana handleFirebaseRemoteConfigValues ads_exp_interstital_frequency:"+remoteConfig5ive.getInt("ads_exp_interstital_frequency"));
            android.util.Log.i("Dana", "Dana handleFirebaseRemoteConfigValues ads_exp_cp_level_start:"+remoteConfig5ive.getInt("ads_exp_cp_level_start"));
            android.util.Log.i("Dana", "Dana handleFirebaseRemoteConfigValues ads_exp_ads_level_start:"+remoteConfig5ive.getInt("ads_exp_ads_level_start"));

            ads_experiment = mFirebaseRemoteConfig.getString("ads_experiment");
            android.util.Log.i("Dana", "Dana handleFirebaseRemoteConfigValues ads_experiment:"+ads_experiment);

            if (packageInfo != null){
                long ads_exp_timestamp_start = remoteConfig5ive.getLong("ads_exp_timestamp_start");
                long ads_exp_timestamp_end = remoteConfig5ive.getLong("ads_exp_timestamp_end");
                if (packageInfo.firstInstallTime >= ads_exp_timestamp_start && packageInfo.firstInstallTime <= ads_exp_timestamp_end) {
                    GallaTiaOriginal._activity.mFirebaseAnalytics.setUserProperty(
                            "ads_experiment",
                            ads_experiment);
                }
            }
        } catch (Exception e) {
            // Restores the ads group to resource defaults and clears ads_experiment.
            initRemoteConfig5iveWave(false);
        }

        try{
            // The ingame_to_x group lives in fields and falls back to hard zeros rather than
            // resources. Its Remote Config defaults came from these same fields in the
            // constructor.
            ingame_to_x_timestamp_start = Long.parseLong(mFirebaseRemoteConfig.getString("ingame_to_x_timestamp_start"));
            ingame_to_x_timestamp_end = Long.parseLong(mFirebaseRemoteConfig.getString("ingame_to_x_timestamp_end"));
            ingame_to_x_level = Integer.parseInt(mFirebaseRemoteConfig.getString("ingame_to_x_level"));
            android.util.Log.i("Dana", "Dana handleFirebaseRemoteConfigValues ingame_to_x_timestamp_start:"+ingame_to_x_timestamp_start);
            android.util.Log.i("Dana", "Dana handleFirebaseRemoteConfigValues ingame_to_x_timestamp_end:"+ingame_to_x_timestamp_end);
            android.util.Log.i("Dana", "Dana handleFirebaseRemoteConfigValues ingame_to_x_level:"+ingame_to_x_level);

            ingame_to_x_experiment = mFirebaseRemoteConfig.getString("ingame_to_x_experiment");
            android.util.Log.i("Dana", "Dana handleFirebaseRemoteConfigValues ingame_to_x_experiment:"+ingame_to_x_experiment);

            if (packageInfo != null && packageInfo.firstInstallTime >= ingame_to_x_timestamp_start && packageInfo.firstInstallTime <= ingame_to_x_timestamp_end) {
                GallaTiaOriginal._activity.mFirebaseAnalytics.setUserProperty(
                        "ingame_to_x_experiment",
                        ingame_to_x_experiment);
            }
        } catch (Exception e) {
            // Zeroing both bounds makes getIsIngameToXLevel return 0 until the next successful
            // parse.
            ingame_to_x_timestamp_start = 0L;
            ingame_to_x_timestamp_end = 0L;
            ingame_to_x_level = 0;
            ingame_to_x_experiment = "";
        }

        try{
            // First-levels values go only into remoteConfig7th, and unlike the earlier holder
            // blocks nothing is logged here.
            remoteConfig7th.put("first_levels_ab_timestamp_start", Long.parseLong(mFirebaseRemoteConfig.getString("first_levels_ab_timestamp_start")));
            remoteConfig7th.put("first_levels_ab_timestamp_end", Long.parseLong(mFirebaseRemoteConfig.getString("first_levels_ab_timestamp_end")));
            remoteConfig7th.put("first_levels_ab_max_levels_to_test", Integer.parseInt(mFirebaseRemoteConfig.getString("first_levels_ab_max_levels_to_test")));
            remoteConfig7th.put("first_levels_ab_option", Integer.parseInt(mFirebaseRemoteConfig.getString("first_levels_ab_option")));

            user_property_levels_ab = mFirebaseRemoteConfig.getString("user_property_levels_ab");

            if (packageInfo != null){
                long first_levels_ab_timestamp_start = remoteConfig7th.getLong("first_levels_ab_timestamp_start");
                long first_levels_ab_timestamp_end = remoteConfig7th.getLong("first_levels_ab_timestamp_end");
                if (packageInfo.firstInstallTime >= first_levels_ab_timestamp_start && packageInfo.firstInstallTime <= first_levels_ab_timestamp_end) {
                    GallaTiaOriginal._activity.mFirebaseAnalytics.setUserProperty(
                            "user_property_levels_ab",
                            user_property_levels_ab);
                }
            }
        } catch (Exception e) {
            // Restores the four first-levels keys to resource defaults and clears
            // user_property_levels_ab.
            initRemoteConfig7thWave(false);

        }

        //daily
        try{
            // The daily, inactive, sales, out-of-shots, store order and collect-stay blocks all
            // follow one shape. Each has two bounds, one integer and one property string stored in
            // fields, and the property is sent only for in-window installs.
            min_level_for_daily_timestamp_start = Long.parseLong(mFirebaseRemoteConfig.getString("min_level_for_daily_timestamp_start"));
            min_level_for_daily_timestamp_end = Long.parseLong(mFirebaseRemoteConfig.getString("min_level_for_daily_timestamp_end"));
            min_level_for_daily = Integer.parseInt(mFirebaseRemoteConfig.getString("min_level_for_daily"));
            user_prop_daily_level = mFirebaseRemoteConfig.getString("user_prop_daily_level");

            if (packageInfo != null
                    && packageInfo.firstInstallTime >= min_level_for_daily_timestamp_start
                    && packageInfo.firstInstallTime <= min_level_for_daily_timestamp_end) {
                GallaTiaOriginal._activity.mFirebaseAnalytics.setUserProperty("user_prop_daily_level", user_prop_daily_level);
            }
        } catch (Exception e) {
            // After a failure, the zero bounds make getMinLevelForDaily return 5 regardless of the
            // reloaded resource value.
            min_level_for_daily_timestamp_start = 0L;
            min_level_for_daily_timestamp_end = 0L;
            min_level_for_daily = GallaTiaOriginal._activity.getResources().getInteger(R.integer.min_level_for_daily);
            user_prop_daily_level = "";
        }

        //inactive
        try{
            // These values are read back only through getInactiveAB, which needs an instance even
            // though the state is static.
            inactive_ab_timestamp_start = Long.parseLong(mFirebaseRemoteConfig.getString("inactive_ab_timestamp_start"));
            inactive_ab_timestamp_end = Long.parseLong(mFirebaseRemoteConfig.getString("inactive_ab_timestamp_end"));
            inactive = Integer.parseInt(mFirebaseRemoteConfig.getString("inactive"));
            inactive_userprop = mFirebaseRemoteConfig.getString("inactive_userprop");

            if (packageInfo != null
                    && packageInfo.firstInstallTime >= inactive_ab_timestamp_start
                    && packageInfo.firstInstallTime <= inactive_ab_timestamp_end) {
                GallaTiaOriginal._activity.mFirebaseAnalytics.setUserProperty("inactive_userprop", inactive_userprop);
            }
        } catch (Exception e) {
            // Zero bounds make getInactiveAB return 0 whatever R.integer.inactive_ab holds.
            inactive_ab_timestamp_start = 0L;
            inactive_ab_timestamp_end = 0L;
            inactive = GallaTiaOriginal._activity.getResources().getInteger(R.integer.inactive_ab);
            inactive_userprop = "";
        }

        //sales_active_value
        try{
            sales_active_timestamp_start = Long.parseLong(mFirebaseRemoteConfig.getString("sales_active_timestamp_start"));
            sales_active_timestamp_end = Long.parseLong(mFirebaseRemoteConfig.getString("sales_active_timestamp_end"));
            sales_active_value = Integer.parseInt(mFirebaseRemoteConfig.getString("sales_active_value"));
            user_prop_sales_active = mFirebaseRemoteConfig.getString("user_prop_sales_active");

            if (packageInfo != null
                    && packageInfo.firstInstallTime >= sales_active_timestamp_start
                    && packageInfo.firstInstallTime <= sales_active_timestamp_end) {
                GallaTiaOriginal._activity.mFirebaseAnalytics.setUserProperty("user_prop_sales_active", user_prop_sales_active);
            }
        } catch (Exception e) {
            // With the window zeroed, getSaleType returns 1 until a later parse succeeds.
            sales_active_timestamp_start = 0L;
            sales_active_timestamp_end = 0L;
            sales_active_value = GallaTiaOriginal._activity.getResources().getInteger(R.integer.sales_active_value);
            user_prop_sales_active = "";
        }

        //out_of_shots
        try{
            out_of_shots_timestamp_start = Long.parseLong(mFirebaseRemoteConfig.getString("out_of_shots_timestamp_start"));
            out_of_shots_timestamp_end = Long.parseLong(mFirebaseRemoteConfig.getString("out_of_shots_timestamp_end"));
            out_of_shots_value = Integer.parseInt(mFirebaseRemoteConfig.getString("out_of_shots_value"));
            user_prop_out_of_shots = mFirebaseRemoteConfig.getString("user_prop_out_of_shots");

            if (packageInfo != null
                    && packageInfo.firstInstallTime >= out_of_shots_timestamp_start
                    && packageInfo.firstInstallTime <= out_of_shots_timestamp_end) {
                GallaTiaOriginal._activity.mFirebaseAnalytics.setUserProperty("user_prop_out_of_shots", user_prop_out_of_shots);
            }
        } catch (Exception e) {
            // getOutOfShotsType returns 0 after this reset, whatever the reloaded resource value
            // is.
            out_of_shots_timestamp_start = 0L;
            out_of_shots_timestamp_end = 0L;
            out_of_shots_value = GallaTiaOriginal._activity.getResources().getInteger(R.integer.out_of_shots_value);
            user_prop_out_of_shots = "";
        }

        //store_order
        try{
            store_order_timestamp_start = Long.parseLong(mFirebaseRemoteConfig.getString("store_order_timestamp_start"));
            store_order_timestamp_end = Long.parseLong(mFirebaseRemoteConfig.getString("store_order_timestamp_end"));
            store_order_value = Integer.parseInt(mFirebaseRemoteConfig.getString("store_order_value"));
            store_order_user_prop = mFirebaseRemoteConfig.getString("store_order_user_prop");

            if (packageInfo != null
                    && packageInfo.firstInstallTime >= store_order_timestamp_start
                    && packageInfo.firstInstallTime <= store_order_timestamp_end) {
                GallaTiaOriginal._activity.mFirebaseAnalytics.setUserProperty("store_order_user_prop", store_order_user_prop);
            }
        } catch (Exception e) {
            // getStoreOrder returns 0 after this reset, whatever the reloaded resource value is.
            store_order_timestamp_start = 0L;
            store_order_timestamp_end = 0L;
            store_order_value = GallaTiaOriginal._activity.getResources().getInteger(R.integer.store_order_value);
            store_order_user_prop = "";
        }

        //collect_stay
        try{
            collect_stay_timestamp_start = Long.parseLong(mFirebaseRemoteConfig.getString("collect_stay_timestamp_start"));
            collect_stay_timestamp_end = Long.parseLong(mFirebaseRemoteConfig.getString("collect_stay_timestamp_end"));
            collect_stay_value = Integer.parseInt(mFirebaseRemoteConfig.getString("collect_stay_value"));
            collect_stay_user_prop = mFirebaseRemoteConfig.getString("collect_stay_user_prop");

            if (packageInfo != null
                    && packageInfo.firstInstallTime >= collect_stay_timestamp_start
                    && packageInfo.firstInstallTime <= collect_stay_timestamp_end) {
                GallaTiaOriginal._activity.mFirebaseAnalytics.setUserProperty("collect_stay_user_prop", collect_stay_user_prop);
            }
        } catch (Exception e) {
            // getIfCloseDailyBonusAfterCollect returns 1 after this reset, even if the reloaded
            // collect_stay_value differs.
            collect_stay_timestamp_start = 0L;
            collect_stay_timestamp_end = 0L;
            collect_stay_value = GallaTiaOriginal._activity.getResources().getInteger(R.integer.collect_stay_value);
            collect_stay_user_prop = "";
        }



    }

    /**
     * Returns the inactive test value for installs inside its window and 0 otherwise. Unlike the
     * other getters it is an instance method with package access, so callers need a FirebaseRemote
     * object even though it reads only static fields.
     */
    int getInactiveAB(){
        if (inactive_ab_timestamp_start==0 || inactive_ab_timestamp_end==0){
            return 0;
        }
        PackageInfo packageInfo;
        try {
            packageInfo = GallaTiaOriginal._activity.getPackageManager().getPackageInfo(GallaTiaOriginal._activity.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
        if (packageInfo.firstInstallTime >= inactive_ab_timestamp_start && packageInfo.firstInstallTime <= inactive_ab_timestamp_end){
            return inactive;
        } else {
            return 0;
        }
    }

    /**
     * Price boost getter: with begin 1000, end 2000 and multiplier 1.5, an install at 1500 gets
     * 1.5 and an install at 999 gets 1. Any zero bound gives 1 without a PackageManager lookup.
     */
    public static double getPriceMultiplier(){
        if (begin_timestamp==0 || end_timestamp==0){
            return 1;
        }
        PackageInfo packageInfo;
        try {
            packageInfo = GallaTiaOriginal._activity.getPackageManager().getPackageInfo(GallaTiaOriginal._activity.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return 1;
        }
        if (packageInfo.firstInstallTime >= begin_timestamp && packageInfo.firstInstallTime <= end_timestamp){
            return price_multiplier;
        } else {
            return 1;
        }
    }

    /**
     * Returns the whole coins-test group as JSON text holding all seven keys for in-window
     * installs, and an empty string in every other case. The first try covers a null holder as
     * well as a missing or non-numeric timestamp.
     */
    public static String getRemoteConfig2ndWave(){

        long coinstest_timestamp_start= 0;
        long coinstest_timestamp_end= 0;
        try {
            coinstest_timestamp_start = remoteConfig2nd.getLong("coinstest_timestamp_start");
            coinstest_timestamp_end = remoteConfig2nd.getLong("coinstest_timestamp_end");
        } catch (Exception e) {
            return "";
        }
        // Zero bounds are the reset state written by initRemoteConfig2ndWave, so an unfetched or
        // rolled-back group yields an empty string.
        if (coinstest_timestamp_start==0 || coinstest_timestamp_end==0){
            return "";
        }
        PackageInfo packageInfo;
        try {
            packageInfo = GallaTiaOriginal._activity.getPackageManager().getPackageInfo(GallaTiaOriginal._activity.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
        // The window is inclusive again, and the logged text is the same string that is returned.
        if (packageInfo.firstInstallTime >= coinstest_timestamp_start && packageInfo.firstInstallTime <= coinstest_timestamp_end){
            android.util.Log.i("Dana", "Dana value of remoteConfig2nd.toString() :"+remoteConfig2nd.toString());
            return remoteConfig2nd.toString();
        } else {
            return "";
        }
    }

    /**
     * Packs price counterpart of getRemoteConfig2ndWave. The same holder check, zero-bound test
     * and inclusive window decide between the full remoteConfig4th text and an empty string.
     */
    public static String getRemoteConfig4thWave(){

        long packs_price_timestamp_start= 0;
        long packs_price_timestamp_end= 0;
        try {
            packs_price_timestamp_start = remoteConfig4th.getLong("packs_price_timestamp_start");
            packs_price_timestamp_end = remoteConfig4th.getLong("packs_price_timestamp_end");
        } catch (Exception e) {
            return "";
        }
        if (packs_price_timestamp_start==0 || packs_price_timestamp_end==0){
            return "";
        }
        PackageInfo packageInfo;
        try {
            packageInfo = GallaTiaOriginal._activity.getPackageManager().getPackageInfo(GallaTiaOriginal._activity.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
        if (packageInfo.firstInstallTime >= packs_price_timestamp_start && packageInfo.firstInstallTime <= packs_price_timestamp_end){
            android.util.Log.i("Dana", "Dana value of remoteConfig4th.toString() :"+remoteConfig4th.toString());
            return remoteConfig4th.toString();
        } else {
            return "";
        }
    }

    /**
     * Ads counterpart: returns remoteConfig5ive as JSON text, including the three booleans, for
     * in-window installs and an empty string otherwise.
     */
    public static String getRemoteConfig5iveWave(){

        long ads_exp_timestamp_start= 0;
        long ads_exp_timestamp_end= 0;
        try {
            ads_exp_timestamp_start = remoteConfig5ive.getLong("ads_exp_timestamp_start");
            ads_exp_timestamp_end = remoteConfig5ive.getLong("ads_exp_timestamp_end");
        } catch (Exception e) {
            return "";
        }
        if (ads_exp_timestamp_start==0 || ads_exp_timestamp_end==0){
            return "";
        }
        PackageInfo packageInfo;
        try {
            packageInfo = GallaTiaOriginal._activity.getPackageManager().getPackageInfo(GallaTiaOriginal._activity.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
        if (packageInfo.firstInstallTime >= ads_exp_timestamp_start && packageInfo.firstInstallTime <= ads_exp_timestamp_end){
            android.util.Log.i("Dana", "Dana value of remoteConfig5ive.toString() :"+remoteConfig5ive.toString());
            return remoteConfig5ive.toString();
        } else {
            return "";
        }
    }

    /**
     * First-levels counterpart: it returns remoteConfig7th as JSON text for in-window installs
     * without logging it.
     */
    public static String getRemoteConfig7thWave(){

        long first_levels_ab_timestamp_start= 0;
        long first_levels_ab_timestamp_end= 0;
        try {
            first_levels_ab_timestamp_start = remoteConfig7th.getLong("first_levels_ab_timestamp_start");
            first_levels_ab_timestamp_end = remoteConfig7th.getLong("first_levels_ab_timestamp_end");
        } catch (Exception e) {
            return "";
        }
        if (first_levels_ab_timestamp_start==0 || first_levels_ab_timestamp_end==0){
            return "";
        }
        PackageInfo packageInfo;
        try {
            packageInfo = GallaTiaOriginal._activity.getPackageManager().getPackageInfo(GallaTiaOriginal._activity.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
        if (packageInfo.firstInstallTime >= first_levels_ab_timestamp_start && packageInfo.firstInstallTime <= first_levels_ab_timestamp_end){
            return remoteConfig7th.toString();
        } else {
            return "";
        }
    }


    /**
     * Returns collect_stay_value for installs inside the collect-stay window and 1 otherwise,
     * logging the bounds on each call. An in-window 0 from the config is still returned as 0, not
     * replaced by the neutral 1.
     */
    public static int getIfCloseDailyBonusAfterCollect(){
        android.util.Log.i("Remy", "Remy value of  collect_stay_timestamp_start:"+collect_stay_timestamp_start);
        android.util.Log.i("Remy", "Remy value of  collect_stay_timestamp_end:"+collect_stay_timestamp_end);
        if (collect_stay_timestamp_start==0 || collect_stay_timestamp_end==0){
            return 1;
        }
        PackageInfo packageInfo;
        try {
            packageInfo = GallaTiaOriginal._activity.getPackageManager().getPackageInfo(GallaTiaOriginal._activity.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            android.util.Log.i("Remy", "PackageManager.NameNotFoundException e:");
            return 1;
        }
        if (packageInfo.firstInstallTime >= collect_stay_timestamp_start && packageInfo.firstInstallTime <= collect_stay_timestamp_end){

            android.util.Log.i("Remy", "Remy value of  collect_stay_value:"+collect_stay_value);
            return collect_stay_value;
        } else {
            return 1;
        }
    }

    /**
     * Returns ingame_to_x_level inside the window and 0 otherwise. For example, with bounds 1000
     * and 2000 and level 12, an install at 1000 gets 12 and one at 2500 gets 0.
     */
    public static int getIsIngameToXLevel(){
        if (ingame_to_x_timestamp_start==0 || ingame_to_x_timestamp_end==0){
            return 0;
        }
        PackageInfo packageInfo;
        try {
            packageInfo = GallaTiaOriginal._activity.getPackageManager().getPackageInfo(GallaTiaOriginal._activity.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
        if (packageInfo.firstInstallTime >= ingame_to_x_timestamp_start && packageInfo.firstInstallTime <= ingame_to_x_timestamp_end){
            return ingame_to_x_level;
        } else {
            return 0;
        }
    }

    /**
     * Returns the fetched minimum level inside the window and the literal 5 in every other case,
     * including a missing package.
     */
    public static int getMinLevelForDaily(){
        if (min_level_for_daily_timestamp_start==0 || min_level_for_daily_timestamp_end==0){
            return 5;
        }
        PackageInfo packageInfo;
        try {
            packageInfo = GallaTiaOriginal._activity.getPackageManager().getPackageInfo(GallaTiaOriginal._activity.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return 5;
        }
        if (packageInfo.firstInstallTime >= min_level_for_daily_timestamp_start && packageInfo.firstInstallTime <= min_level_for_daily_timestamp_end){
            return min_level_for_daily;
        } else {
            return 5;
        }
    }

    /**
     * Returns sales_active_value inside the window and 1 otherwise; with a zero bound it never
     * queries the PackageManager.
     */
    public static int getSaleType(){
        if (sales_active_timestamp_start==0 || sales_active_timestamp_end==0){
            return 1;
        }
        PackageInfo packageInfo;
        try {
            packageInfo = GallaTiaOriginal._activity.getPackageManager().getPackageInfo(GallaTiaOriginal._activity.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return 1;
        }
        if (packageInfo.firstInstallTime >= sales_active_timestamp_start && packageInfo.firstInstallTime <= sales_active_timestamp_end){
            return sales_active_value;
        } else {
            return 1;
        }
    }

    /**
     * Returns out_of_shots_value inside the window and 0 otherwise. The zero-bound and
     * out-of-window branches log the end bound, so each outcome leaves a trace in logcat.
     */
    public static int getOutOfShotsType(){
        android.util.Log.i("Remy", "Remy value of  out_of_shots_timestamp_start:"+out_of_shots_timestamp_start);
        android.util.Log.i("Remy", "Remy value of  out_of_shots_timestamp_end:"+out_of_shots_timestamp_end);
        if (out_of_shots_timestamp_start==0 || out_of_shots_timestamp_end==0){
            android.util.Log.i("Remy", "Remy value of  ENNNNNNNNNNNNNNNND:"+out_of_shots_timestamp_end);
            return 0;
        }
        PackageInfo packageInfo;
        try {
            packageInfo = GallaTiaOriginal._activity.getPackageManager().getPackageInfo(GallaTiaOriginal._activity.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            android.util.Log.i("Remy", "PackageManager.NameNotFoundException e:");
            return 0;
        }
        if (packageInfo.firstInstallTime >= out_of_shots_timestamp_start && packageInfo.firstInstallTime <= out_of_shots_timestamp_end){
            android.util.Log.i("Remy", "Remy value of  out_of_shots_value:"+out_of_shots_value);
            return out_of_shots_value;
        } else {
            android.util.Log.i("Remy", "Remy value of  ENNNNNNNNNNNNNNNND:"+out_of_shots_timestamp_end);
            return 0;
        }
    }

    /**
     * Returns store_order_value for in-window installs and 0 otherwise, logging the bounds before
     * deciding.
     */
    public static int getStoreOrder(){
        android.util.Log.i("Remy", "Remy value of  store_order_timestamp_start:"+store_order_timestamp_start);
        android.util.Log.i("Remy", "Remy value of  store_order_timestamp_end:"+store_order_timestamp_end);
        if (store_order_timestamp_start==0 || store_order_timestamp_end==0){
            return 0;
        }
        PackageInfo packageInfo;
        try {
            packageInfo = GallaTiaOriginal._activity.getPackageManager().getPackageInfo(GallaTiaOriginal._activity.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            android.util.Log.i("Remy", "PackageManager.NameNotFoundException e:");
            return 0;
        }
        if (packageInfo.firstInstallTime >= store_order_timestamp_start && packageInfo.firstInstallTime <= store_order_timestamp_end){
            android.util.Log.i("Remy", "Remy value of  store_order_value:"+store_order_value);
            return store_order_value;
        } else {
            return 0;
        }
    }

}
