/*
 * Tests how the game loads coin prices from the Play Store's billing service. playStoreSelling
 * gives Robolectric a fake billing binder for the store's bind intent, so the game's binding at
 * launch reaches it and its SKU-details query is answered. The tests then check the game's item
 * list, display prices, numeric prices, currency and separate dollar prices, and which activity
 * results go to the billing code, by its "InAppPurchases" log.
 */
package gallatia.orig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;

import com.android.vending.billing.IInAppBillingService;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StoreTest {

    /**
     * Plays the Play Store: binds a billing service that prices coins_pack_1 at 0.99 and
     * coins_pack_2 at 1.99 in the given currency, and knows no other SKU.
     */
    static void playStoreSelling(final String currency) {
        IInAppBillingService.Stub store = new IInAppBillingService.Stub() {
            @Override
            public Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skusBundle) {
                ArrayList<String> details = new ArrayList<>();
                for (String sku : skusBundle.getStringArrayList("ITEM_ID_LIST")) {
                    // Price in micros, where 0 marks an unknown SKU that is left out of the
                    // answer.
                    long micros = sku.equals("coins_pack_1") ? 990000 : sku.equals("coins_pack_2") ? 1990000 : 0;
                    // Only the expected call is answered. Any other version, type or package gets
                    // an empty list, still with RESPONSE_CODE 0.
                    if (micros > 0 && apiVersion == 3 && type.equals("inapp") && packageName.equals("gallatia.orig")) {
                        // For coins_pack_1 in EUR: 990000 / 1e6 = 0.99, so price is "EUR 0.99" and
                        // price_amount_micros is 990000.
                        details.add("{\"productId\":\"" + sku + "\",\"price\":\"" + currency + " " + micros / 1e6
                                + "\",\"price_amount_micros\":" + micros + ",\"price_currency_code\":\"" + currency + "\"}");
                    }
                }
                Bundle answer = new Bundle();
                answer.putInt("RESPONSE_CODE", 0);
                answer.putStringArrayList("DETAILS_LIST", details);
                return answer;
            }
        };
        // This action and package must match the intent the game binds with, or the shadow never
        // hands over this binder.
        Intent bind = new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending");
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(bind,
                new ComponentName("com.android.vending", "InAppBillingService"), store);
    }

    @Test
    public void pricesComeFromTheStoresSkuDetails() {
        playStoreSelling("EUR");
        InAppPurchases inapp = Host.launch(null).get().inapp;

        // The items keep the order of the details list.
        assertEquals(Arrays.asList("coins_pack_1", "coins_pack_2"), inapp.items);
        assertEquals(Arrays.asList("EUR 0.99", "EUR 1.99"), inapp.prices);
        assertEquals(0.99, inapp.skuPrices.get("coins_pack_1"), 0.0);
        assertEquals(1.99, inapp.skuPrices.get("coins_pack_2"), 0.0);
        assertEquals("EUR", inapp.current_currency.get());
        // The dollar map stays empty when the store's currency is not USD.
        assertTrue(inapp.USDPrices.isEmpty());
    }

    @Test
    public void dollarPricesAreKeptApart() {
        playStoreSelling("USD");
        InAppPurchases inapp = Host.launch(null).get().inapp;

        assertEquals(0.99, inapp.USDPrices.get("coins_pack_1"), 0.0);
        assertEquals(1.99, inapp.USDPrices.get("coins_pack_2"), 0.0);
    }

    @Test
    public void onlyAPurchaseResultIsClaimedByTheBillingHelper() {
        // No fake store is registered here, so the first log line reports no billing service.
        GallaTiaOriginal activity = Host.launch(null).get();

        // The test expects only the result for request 7, which carries a purchase, to be logged.
        // The one for request 8, with an empty intent, is not.
        activity.onActivityResult(7, Activity.RESULT_OK, new Intent().putExtra("RESPONSE_CODE", 0)
                .putExtra("INAPP_PURCHASE_DATA", "{\"productId\":\"coins_pack_1\"}"));
        activity.onActivityResult(8, Activity.RESULT_OK, new Intent());

        assertEquals(Arrays.asList("GetAllPrices: no billing service", "purchase result 7: response 0"),
                Logs.of("InAppPurchases"));
    }
}
