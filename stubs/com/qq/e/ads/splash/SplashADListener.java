// Stand-in for the splash ad service, which is not rebuilt here: it never has an ad.
package com.qq.e.ads.splash;

public interface SplashADListener {
    void onADDismissed();

    void onADPresent();

    void onNoAD(int errorCode);
}
