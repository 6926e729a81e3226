/*
 * Forwards game analytics calls to Google Analytics, Firebase Analytics, Crashlytics and
 * AppsFlyer, all through the shared activity _activity and the tracker its application hands out.
 * Most methods wrap their work in a Runnable passed to _activity.runOnUiThread, so the SDK call
 * happens on the UI thread. The two ecommerce methods and crashlyticsLog call straight through on
 * the caller's thread. Tap methods chain: a banner or interstitial tap also records a generic ad
 * tap, and the coin purchase method ends in the in-app purchase event. _activity must be set
 * before any sending method runs, since it is used without a null check.
 */
package gallatia.orig;

import static gallatia.orig.GallaTiaOriginal._activity;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import gallatia.orig.CarnivalApplication.TrackerName;

import com.appsflyer.AppsFlyerLib;
import com.crashlytics.android.Crashlytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Analytics {
	public static void trackEvent(String category, String action, String label) {

	}

    public static void trackEvent(String category, String action, String label, int value) {
	}

	/**
	 * The screen name stays set on the shared tracker, so later hits from APP_TRACKER carry it too
	 * until another call replaces it.
	 */
	public static void trackScreen(final String screen_name) {
		_activity.runOnUiThread(new Runnable() {
			public void run() {
				
				Tracker t = ((CarnivalApplication) _activity.getApplication()).getTracker(TrackerName.APP_TRACKER);
				t.setScreenName(screen_name);
		        t.send(new HitBuilders.AppViewBuilder().build());
			}
		});

	}
	
	public static void setUser(final String uid) {
		_activity.runOnUiThread(new Runnable() {
			public void run() {
				
				Tracker t = ((CarnivalApplication) _activity.getApplication()).getTracker(TrackerName.APP_TRACKER);
				
		        // "&uid" is the Measurement Protocol user ID field; set on the tracker, it is
		        // attached to later hits rather than sent now.
		        t.set("&uid", uid);
			}
		});

	}	
	
	/**
	 * Parms is a JSON object in text form whose fields become Firebase event parameters; a null
	 * Parms logs the event with no parameters.
	 */
	public static void firebaseEvent(final String EventName,final String Parms) {
		_activity.runOnUiThread(new Runnable() {
			public void run() {
				
				Log.d("Robin", "Robin firebaseEvent: " + EventName + " " + Parms);

				Bundle params = new Bundle();
				
				if (Parms != null){
				 try {

					 // A malformed Parms throws here and the catch below skips all copying, so the
					 // event is still logged, with an empty bundle.
					 JSONObject jsonOBJParms = new JSONObject(Parms);
					 JSONArray jArray = jsonOBJParms.names();
					 // Copy each JSON field into the bundle according to its type
					 for(int i = 0; i < jsonOBJParms.length() ; i++) {
						
						 Object value = jsonOBJParms.get(jArray.getString(i));
						 
						 // Only these six types are copied. JSON numbers too large for int arrive
						 // as Long, and nested objects, arrays and JSON null match no branch, so
						 // those fields are dropped. Example: {"level":3,"win":true} gives
						 // putInt("level", 3) and putBoolean("win", true).
						 if(value instanceof Boolean){
							 params.putBoolean(jArray.getString(i), (Boolean) value);
						 } else if(value instanceof Integer){
							 params.putInt(jArray.getString(i), (Integer) value);
						 } else if(value instanceof String){
							 params.putString(jArray.getString(i), value.toString());
						 } else if(value instanceof Character){
							 params.putChar(jArray.getString(i), (Character) value);
						 } else if(value instanceof Double){
							 params.putDouble(jArray.getString(i), (Double) value);
						 } else if(value instanceof Float){
							 params.putFloat(jArray.getString(i), (Float) value);
						 }
						 
					 }
					 
					 
				  } catch (JSONException e) {
					 e.printStackTrace();
				  }	

				}	
				// Reached on every path, after a parse failure too.
				_activity.mFirebaseAnalytics.logEvent(EventName , params);
				
			}
		});

	}

	/**
	 * Runs on the calling thread. The package name serves as the transaction ID, and ecommerceItem
	 * uses the same value, so item hits attach to this transaction; tax and shipping are always
	 * zero.
	 */
	public static void ecommerceTrans(final String title,final double value,final String currency) {
		((CarnivalApplication) _activity.getApplication()).getTracker(TrackerName.APP_TRACKER)
				.send(new HitBuilders.TransactionBuilder()
						.setTransactionId(_activity.getPackageName())
						.setAffiliation(title)
						.setRevenue(value)
						.setTax(0.0)
						.setShipping(0.0)
						.setCurrencyCode(currency)
						.build());

	}
	
	/**
	 * Each call sends one item hit under the package-name transaction ID shared with
	 * ecommerceTrans.
	 */
	public static void ecommerceItem(final String title,final String sku,final String category,final double price,final long quantity,final String currency) {
		((CarnivalApplication) _activity.getApplication()).getTracker(TrackerName.APP_TRACKER)
				.send(new HitBuilders.ItemBuilder()
						.setTransactionId(_activity.getPackageName())
						.setName(title)
						.setSku(sku)
						.setCategory(category)
						.setPrice(price)
						.setQuantity(quantity)
						.setCurrencyCode(currency)
						.build());

	}

	// Tells Crashlytics to log a message that will be included in the crash report.
	public static void crashlyticsLog(final String message) {
		Crashlytics.log(message);
	}
		
	/**
	 * Also called by the banner and interstitial tap methods, so the ad_tap total counts both
	 * kinds of tap as well as direct calls.
	 */
	public static void trackEventAppsFlyerAdTap() {
		
		final Context context = _activity.getApplicationContext();
		
		_activity.runOnUiThread(new Runnable() {
			public void run() {
			    Map<String, Object> eventValue = new HashMap<String, Object>();
			    eventValue.put("ad_tap_count", 1);
			    AppsFlyerLib.getInstance().trackEvent(context, "ad_tap", eventValue);
			}
		});
		
	}
	
	
	public static void trackEventAppsFlyerBannerTap() {
		
		final Context context = _activity.getApplicationContext();
		
		_activity.runOnUiThread(new Runnable() {
			public void run() {
			    Map<String, Object> eventValue = new HashMap<String, Object>();
			    eventValue.put("banner_tap_count", 1);
			    AppsFlyerLib.getInstance().trackEvent(context, "banner_tap", eventValue);
			}
		});
		// Called after posting banner_tap, so one banner tap yields two AppsFlyer events,
		// banner_tap then ad_tap.
		trackEventAppsFlyerAdTap();
		
	}

	public static void trackEventAppsFlyerInterstialTap() {
		
		final Context context = _activity.getApplicationContext();
		
		_activity.runOnUiThread(new Runnable() {
			public void run() {
			    Map<String, Object> eventValue = new HashMap<String, Object>();
			    eventValue.put("interstial_tap_count", 1);
			    AppsFlyerLib.getInstance().trackEvent(context, "interstial_tap", eventValue);
			}
		});
		// As with banner taps, an interstitial tap also records a generic ad_tap after its own
		// event.
		trackEventAppsFlyerAdTap();
		
	}
	
	/**
	 * coin_id is the key into inapp.items and inapp.prices. The item found in items is in turn the
	 * key into skuPrices and USDPrices.
	 */
	public static void trackEventAppsFlyerCoins(final int coin_id) {
		
		final Context context = _activity.getApplicationContext();
		
		_activity.runOnUiThread(new Runnable() {
			public void run() {
				Map<String, Object> eventValue = new HashMap<String, Object>();
				
				Log.i("robin", "robin GallaTiaOriginal._activity.inapp.items.get(coin_id):" + _activity.inapp.items.get(coin_id));
				Log.i("robin", "robin GallaTiaOriginal._activity.inapp.skuPrices.get(GallaTiaOriginal._activity.inapp.items.get(coin_id)):" + _activity.inapp.skuPrices.get(_activity.inapp.items.get(coin_id)));

				if(_activity.inapp.USDPrices.size() > 0){
					_activity.inapp.USDPrices.get(_activity.inapp.items.get(coin_id)).doubleValue();
				}
				
				eventValue.put("af_revenue", _activity.inapp.prices.get(coin_id));
				eventValue.put("af_content_type", "coins_purchased");
				eventValue.put("af_content_id", _activity.inapp.items.get(coin_id));
				eventValue.put("af_currency", _activity.inapp.current_currency.get());
				// Sets AppsFlyer's currency to current_currency before the purchase event is
				// queued.
				AppsFlyerLib.getInstance().setCurrencyCode(_activity.inapp.current_currency.get());
				// The purchase event is sent by trackEventAppsFlyerInappu, which posts a further
				// Runnable to the UI thread. Its revenue is the skuPrices value turned into a
				// string.
				trackEventAppsFlyerInappu(String.valueOf(_activity.inapp.skuPrices.get(_activity.inapp.items.get(coin_id))), _activity.inapp.current_currency.get());
				
			}
		});
		
	}
	

	public static void trackEventAppsFlyerInapp() {
		
		final Context context = _activity.getApplicationContext();
		
		_activity.runOnUiThread(new Runnable() {
			public void run() {
			    Map<String, Object> eventValue = new HashMap<String, Object>();
			    eventValue.put("af_inapp_count", 1);
			    AppsFlyerLib.getInstance().trackEvent(context, "af_total_purchase", eventValue);
			}
		});
		
	}
	
	/**
	 * Revenue is sent as given, as a string under af_revenue, alongside af_currency and a purchase
	 * count of 1.
	 */
	public static void trackEventAppsFlyerInappu(final String revenue, final String currency) {
		
		final Context context = _activity.getApplicationContext();
		
		_activity.runOnUiThread(new Runnable() {
			public void run() {
			    Map<String, Object> eventValue = new HashMap<String, Object>();
			    eventValue.put("af_purchase_count", 1);
			    
				Log.d("casey REVENUE "+revenue, " currency "+currency);
			    eventValue.put("af_revenue", revenue);
			    eventValue.put("af_currency", currency);
			    AppsFlyerLib.getInstance().trackEvent(context, "af_purchase", eventValue);
			}
		});
		
	}
	
	public static void trackEventAppsFlyerLevel(final int level, final int duration) {
		
		final Context context = _activity.getApplicationContext();
		
		_activity.runOnUiThread(new Runnable() {
			public void run() {
			    Map<String, Object> eventValue = new HashMap<String, Object>();
			    // The level goes out as an int under af_level in an af_level_achieved event.
			    eventValue.put("af_level", level);
			    AppsFlyerLib.getInstance().trackEvent(context, "af_level_achieved", eventValue);
			}
		});
		
	}

}
