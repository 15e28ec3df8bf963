/*
 * Manages a full-screen ad tied to one Activity. getInstance reuses the helper for the same
 * Activity and builds a new helper, with a new ad, when the Activity changes. showAd shows an ad
 * that has already loaded or starts a load, and the listener shows the ad as soon as it loads.
 * Every ad event is logged through AnalyticsHelper, and a static timestamp limits showAd to once
 * every five minutes across all instances.
 */
package cn.torvovio.application.aqi.utils.stats;

import android.app.Activity;
import android.content.Context;

import cn.torvovio.application.aqi.utils.analytics.AnalyticsHelper;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class InterstitialAdHelper {
    private InterstitialAd interstitialAd;
    private Activity activity;
    private static InterstitialAdHelper instance;
    /**
     * Static, so the five-minute window survives when getInstance replaces the helper; the value 0
     * lets the first check pass.
     */
    private static long lastShowTime = 0;

    public static InterstitialAdHelper getInstance(Activity activity) {
        // Compared by reference: the same Activity gets the cached helper, and any other Activity
        // replaces it.
        if (instance == null || instance.activity != activity) {
            instance = new InterstitialAdHelper();
            instance.prepareAd(activity);
        }
        return instance;
    }

    private InterstitialAd createAd(Context context) {
        final InterstitialAd ad = new InterstitialAd(context);
        ad.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
        ad.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                AnalyticsHelper.logEvent(activity, "ADMOB_InterstitialAD_onNoAD");
            }

            @Override
            public void onAdLoaded() {
                AnalyticsHelper.logEvent(activity, "ADMOB_InterstitialAD_onADReceive");
                if (ad != null) {
                    // Because the ad is shown from onAdLoaded, a load started by showAd ends with
                    // the ad appearing, without a second showAd call.
                    ad.show();
                }
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
                AnalyticsHelper.logEvent(activity, "ADMOB_InterstitialAD_onADOpen");
            }

            @Override
            public void onAdClosed() {
                AnalyticsHelper.logEvent(activity, "ADMOB_InterstitialAD_onADClosed");
            }

            @Override
            public void onAdClicked() {
                super.onAdClicked();
                AnalyticsHelper.logEvent(activity, "ADMOB_InterstitialAD_onADClicked");
            }
        });

        return ad;
    }

    private void loadAd() {
        AdRequest adRequest = new AdRequest.Builder()
                .setRequestAgent("android_studio:ad_template").build();
        interstitialAd.loadAd(adRequest);
    }

    public void showAd() {
        if (canShowAd()) {
            // If the ad is not ready, this call only starts loading, and the listener shows the ad
            // once it has loaded.
            if (interstitialAd != null && interstitialAd.isLoaded()) {
                interstitialAd.show();
            } else {
                loadAd();
            }
        }
    }

    public InterstitialAd prepareAd(Activity activity) {
        // Creates the ad once per helper and only for a non-null Activity, which also becomes the
        // context for analytics events.
        if (interstitialAd == null && activity != null) {
            this.activity = activity;
            interstitialAd = createAd(activity);
        }

        return interstitialAd;
    }

    public boolean canShowAd() {
        boolean ret = false;

        long now = System.currentTimeMillis();

        // at most once every five minutes
        if ((now - lastShowTime) >= (5 * 60 * 1000)) {
            ret = true;
            lastShowTime = now;
        }

        return ret;
    }
}
