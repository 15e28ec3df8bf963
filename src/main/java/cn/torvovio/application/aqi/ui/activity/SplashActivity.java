/*
 * Shows a full-screen splash with the app version while a splash ad loads into its container, then
 * opens MainActivity and finishes. A dismissed ad and a missing ad both lead to openHome, and each
 * outcome is logged and sent as an analytics event. Back and Home key presses are swallowed while
 * this screen is up.
 */
package cn.torvovio.application.aqi.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import cn.torvovio.application.aqi.App;
import cn.torvovio.application.aqi.R;
import cn.torvovio.application.aqi.utils.analytics.AnalyticsHelper;

import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;

public class SplashActivity extends Activity implements SplashADListener {
    private SplashAD splashAd;
    private ViewGroup adContainer;
    private TextView versionText;

    @Override
    public void onADDismissed() {
        Log.i("AD_DEMO", "SplashADDismissed");
        AnalyticsHelper.logEvent(this, "GDT_splash_dismissed");
        openHome();
    }

    @Override
    public void onADPresent() {
        Log.i("AD_DEMO", "SplashADPresent");
        AnalyticsHelper.logEvent(this, "GDT_splash_present");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requestWindowFeature must run before setContentView.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.ac_splash_index);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        adContainer = (ViewGroup) this.findViewById(R.id.splash_container);
        versionText = (TextView) findViewById(R.id.tv_version);
        versionText.setText("V" + App.getVersionName());
        // This activity receives the ad's callbacks, which decide when the home screen opens.
        splashAd = new SplashAD(this, adContainer, "YOUR_GDT_APP_ID", "YOUR_GDT_SPLASH_POS_ID", this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes these keys, so the user cannot leave before an ad outcome.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onNoAD(int errorCode) {
        Log.i("AD_DEMO", "LoadSplashADFail,ecode=" + errorCode);
        AnalyticsHelper.logEvent(this, "GDT_splash_no");
        openHome();
    }

    private void openHome() {
        // finish removes the splash, so pressing back on the home screen doesn't return here.
        startActivity(new Intent(SplashActivity.this, MainActivity.class));
        finish();
    }
}
