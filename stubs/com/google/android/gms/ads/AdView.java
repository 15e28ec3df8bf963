// Stand-in for the mobile ads service, which is not rebuilt here: no ad ever fills.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/** A banner that stays empty: each load reports ERROR_CODE_NO_FILL on the main thread. */
public class AdView extends View {
    private AdListener listener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize size) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        InterstitialAd.reportNoFill(listener);
    }

    public void resume() {
    }

    public void pause() {
    }

    public void destroy() {
    }
}
