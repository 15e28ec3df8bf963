/*
 * Loads a banner ad into a given LinearLayout and keeps the container hidden until an ad arrives,
 * hiding it again if loading fails. A static enabled flag turns off all banner loading. The helper
 * keeps the most recent AdView so the host can pass resume, pause and destroy on to it; these do
 * nothing before loadBanner has created a view.
 */
package cn.torvovio.application.aqi.utils.stats;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class BannerAdHelper {
    /**
     * Shared by every helper instance; when it is false, loadBanner returns before creating any
     * view.
     */
    static public boolean enabled = true;

    /**
     * Turns one of four ad request error codes into a short text for the log; any other code gives
     * an empty string.
     */
    private static String getErrorMessage(int errorCode) {
        String result = "";

        switch (errorCode) {
            case AdRequest.ERROR_CODE_INTERNAL_ERROR:
                result = "Internal error";
                break;

            case AdRequest.ERROR_CODE_INVALID_REQUEST:
                result = "Invalid request";
                break;

            case AdRequest.ERROR_CODE_NETWORK_ERROR:
                result = "Network Error";
                break;

            case AdRequest.ERROR_CODE_NO_FILL:
                result = "No fill";
                break;
        }

        return result;

    }

    private AdView adView;

    public void resume() {
        if (this.adView != null) {
            this.adView.resume();
        }
    }

    public void pause() {
        if (this.adView != null) {
            this.adView.pause();
        }
    }

    public void destroy() {
        if (this.adView != null) {
            this.adView.destroy();
        }
    }

    public void loadBanner(Context context, LinearLayout container) {
        if (!enabled) {
            return;
        }

        if (container == null) {
            return;
        }

        // Hidden before the request, so no empty space shows while it is pending.
        container.setVisibility(View.GONE);

        // Each call creates a new AdView and adds it to the container; only the newest one is kept
        // for the lifecycle methods.
        this.adView = new AdView(context);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");


        adView.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                Log.d("BannerAdListener", "onAdClosed");
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                Log.d("BannerAdListener", "onAdFailedToLoad: " + BannerAdHelper.getErrorMessage(errorCode));
                // The listener captures container, so it must be effectively final; a failed load
                // hides it again.
                container.setVisibility(View.GONE);
            }

            @Override
            public void onAdLeftApplication() {
                Log.d("BannerAdListener", "onAdLeftApplication");
            }

            @Override
            public void onAdLoaded() {
                // The container is made visible only here, once an ad has loaded.
                container.setVisibility(View.VISIBLE);
                Log.d("BannerAdListener", "onAdLoaded");
            }

            @Override
            public void onAdOpened() {
                Log.d("BannerAdListener", "onAdOpened");
            }
        });

        container.addView(this.adView);

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }


}
