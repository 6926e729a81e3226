/*
 * Creates a single Google Analytics tracker for a tracking ID and keeps it in static fields, with
 * exception reporting, advertising ID collection and automatic activity tracking turned on.
 */
package gallatia.orig;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

public class GaManager {

    private static final String TAG = "GaManager";
    private static Context mContext;
    private static Tracker mTracker;
    private static GoogleAnalytics analytics;

    public static void init(Context context,String trackingId)
    {
        if(context==null || TextUtils.isEmpty(trackingId))
        {
            return;
        }
        mContext = context;
        // Only the first call that creates a tracker sets one up; later calls just replace
        // mContext. A null context or an empty ID returns before any field changes.
        if(mTracker==null)
        {
            try
            {
                analytics = GoogleAnalytics.getInstance(context);
                mTracker = analytics.newTracker(trackingId);
                mTracker.enableExceptionReporting(true);
                mTracker.enableAdvertisingIdCollection(true);
                mTracker.enableAutoActivityTracking(true);
            } catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }
}
