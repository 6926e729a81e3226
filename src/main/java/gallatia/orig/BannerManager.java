/*
 * Shows one AdMob banner at the bottom of an activity, using static state that every method
 * shares: the activity, the AdView, the popup and the two layouts holding it. loadBanner must run
 * first, because it records the activity, creates the view and starts the ad request. The listener
 * marks the view activated once an ad loads, which lets later loadBanner calls reuse it.
 * showBanner places the view in a PopupWindow over the activity. closeBanner hides the view and
 * discards the popup and layouts while keeping the AdView.
 */
package gallatia.orig;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public class BannerManager {
	private static LinearLayout mMainLayout;
	private static LinearLayout mAdLayout;
	private static AdView mAdView;
	private static PopupWindow mPopup;
	private static Activity mActivity;

	private static final String TAG = "hodor";

	public static void loadBanner(Activity activity, String appId, String id) 
	{
		mActivity = activity;
		// A new AdView and ad request are made only when there is no view or the current one is
		// not activated (onAdLoaded activates it); the view it replaces is destroyed. Otherwise the
		// existing view is kept.
		if (mAdView == null || !mAdView.isActivated())
		{
			MobileAds.initialize(mActivity, appId);
			if (mAdView != null)
				mAdView.destroy();
			mAdView = new AdView(mActivity);
			mAdView.setAdUnitId(id);
			mAdView.setAdSize(AdSize.BANNER);
			mAdView.setAdListener(listener);
			AdRequest adRequest = new AdRequest.Builder().build();
			mAdView.loadAd(adRequest);
		}
	}


	public static void showBanner() 
	{
		Log.d(TAG, "showBanner");
		if (mActivity != null && mAdView != null) 
		{
			mMainLayout = new LinearLayout(mActivity);
			ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
			// Replaces the activity's whole content view with this empty layout on each call; the
			// layout then serves as the popup's anchor.
			mActivity.setContentView(mMainLayout, lp);

			// The popup is built once and reused until closeBanner clears it. The AdView sits
			// inside mAdLayout, which ends up as the popup content.
			if (mPopup == null)
			{
				mAdView.setEnabled(true);
				mAdView.setVisibility(View.VISIBLE);
				mAdLayout = new LinearLayout(mActivity);
				mAdLayout.addView(mAdView, lp);
				mPopup = new PopupWindow(mActivity);
				mPopup.setContentView(mAdView);
				mPopup.setWindowLayoutMode(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);

				mPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
				mPopup.setClippingEnabled(false);

				mPopup.setContentView(mAdLayout);
			}

			if (mMainLayout != null) 
			{
				// Place the banner popup at the bottom of the window
				mPopup.showAtLocation(mMainLayout, Gravity.NO_GRAVITY, 0, mActivity.getWindow().getDecorView().getHeight() - AdSize.BANNER.getHeightInPixels(mActivity));
				mPopup.update();
			}
		}
	}

	/**
	 * The AdView is only hidden, not destroyed, and stays activated, so a later loadBanner keeps
	 * it without a new request.
	 */
	public static void closeBanner()
	{
		if (mAdView != null)
		{
			mAdView.setEnabled(false);
			mAdView.setVisibility(View.INVISIBLE);
		}

		if (mPopup != null) 
		{
			mPopup.dismiss();
			mPopup = null;
		}

		if (mAdLayout != null) 
		{

			// Detaches the AdView from this layout, so the next showBanner can add it to a new
			// one; a view may have only one parent.
			mAdLayout.removeAllViews();
			mAdLayout = null;
		}

		if (mMainLayout != null) 
		{
			mMainLayout.removeAllViews();
			mMainLayout = null;
		}

	}

	/**
	 * Only onAdLoaded changes state. It sets the activated flag that loadBanner checks. After a
	 * failed load the view stays unactivated, so the next loadBanner replaces it and retries.
	 */
	static AdListener listener =  new AdListener() 
	{
		@Override
		public void onAdClosed() {
			super.onAdClosed();
			Log.d(TAG, "onAdClosed");
		}

		@Override
		public void onAdFailedToLoad(int i) {
			super.onAdFailedToLoad(i);
			Log.d(TAG, "onAdFailedToLoad");
		}

		@Override
		public void onAdLeftApplication() {
			super.onAdLeftApplication();
			Log.d(TAG, "onAdLeftApplication");

		}

		@Override
		public void onAdOpened() {
			super.onAdOpened();
			Log.d(TAG, "onAdOpened");

		}

		@Override
		public void onAdLoaded() {
			super.onAdLoaded();
			Log.d(TAG, "onAdLoaded");
			mAdView.setActivated(true);

		}
	};
}
