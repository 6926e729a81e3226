package gallatia.orig;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;

import com.android.vending.billing.IInAppBillingService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Store prices of the coin packs, read from the billing service once it is bound. The lists hold
 * the store's answer in its order: items[i] is the SKU whose price text is prices[i]. Static calls
 * reach the last constructed instance through mHelper.
 */
public class InAppPurchases {

    private static final String TAG = "InAppPurchases";
    private static final String RESPONSE_CODE = "RESPONSE_CODE";

    static InAppPurchases mHelper;

    public ArrayList<String> items = new ArrayList<String>();
    public ArrayList<String> prices = new ArrayList<String>();
    public HashMap<String, Double> skuPrices = new HashMap<String, Double>();
    public HashMap<String, Double> USDPrices = new HashMap<String, Double>();
    public AtomicReference<String> current_currency = new AtomicReference<String>("");

    public InAppPurchases() {
        mHelper = this;
    }

    /**
     * Asks the billing service for the details of every SKU in R.array.inapp_items off the UI
     * thread, then fills the lists on it. Without a billing service nothing is asked.
     */
    public void GetAllPrices() {
        final IInAppBillingService service = GallaTiaOriginal.mService;
        if (service == null) {
            Log.i(TAG, "GetAllPrices: no billing service");
            return;
        }
        final String packageName = GallaTiaOriginal._activity.getPackageName();
        final Bundle querySkus = new Bundle();
        querySkus.putStringArrayList("ITEM_ID_LIST", new ArrayList<String>(Arrays.asList(
                GallaTiaOriginal._activity.getResources().getStringArray(R.array.inapp_items))));

        new AsyncTask<Void, Void, Bundle>() {
            @Override
            protected Bundle doInBackground(Void... voids) {
                try {
                    return service.getSkuDetails(3, packageName, "inapp", querySkus);
                } catch (Exception e) {
                    Log.i(TAG, "GetAllPrices: " + e);
                    return null;
                }
            }

            @Override
            protected void onPostExecute(Bundle skuDetails) {
                if (skuDetails == null || skuDetails.getInt(RESPONSE_CODE) != 0) {
                    Log.i(TAG, "GetAllPrices: no SKU details");
                    return;
                }
                try {
                    for (String details : skuDetails.getStringArrayList("DETAILS_LIST")) {
                        JSONObject object = new JSONObject(details);
                        String sku = object.getString("productId");
                        double amount = object.getLong("price_amount_micros") / 1000000.0;
                        String currency = object.getString("price_currency_code");
                        items.add(sku);
                        prices.add(object.getString("price"));
                        skuPrices.put(sku, amount);
                        current_currency.set(currency);
                        if ("USD".equals(currency)) {
                            USDPrices.put(sku, amount);
                        }
                    }
                } catch (JSONException e) {
                    Log.i(TAG, "GetAllPrices: " + e);
                }
                Log.i(TAG, "GetAllPrices: " + items + " " + prices + " " + current_currency.get());
            }
        }.execute();
    }

    /**
     * Claims a billing purchase result, which carries RESPONSE_CODE; anything else is left to the
     * caller.
     */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (data == null || !data.hasExtra(RESPONSE_CODE)) {
            return false;
        }
        Log.i(TAG, "purchase result " + requestCode + ": response " + data.getIntExtra(RESPONSE_CODE, 0));
        return true;
    }
}
