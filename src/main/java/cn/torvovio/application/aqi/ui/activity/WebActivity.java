/*
 * Shows a page in a WebView under a title, both passed as extras by start. Page start and finish
 * events from the WebViewClient are posted to a Handler as messages 1000 and 1001, which show and
 * hide the loading indicator. Back steps through the WebView's history before closing the
 * activity, and the WebView is destroyed with the activity.
 */
package cn.torvovio.application.aqi.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.torvovio.application.aqi.R;
import cn.torvovio.framework.activity.BaseActivity;

public class WebActivity extends BaseActivity {

    public static void start(Context context, String title, String url) {
        Intent intent = new Intent(context, WebActivity.class);
        // With FLAG_ACTIVITY_CLEAR_TOP, an instance already in the task is brought forward and the
        // activities above it are closed.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    private View titleBar;
    private TextView titleText;
    private Button rightButton;
    private Button backButton;
    private LinearLayout adContainer;

    WebView webView;
    private String url;
    private String title;

    /**
     * The callbacks post messages instead of touching views; the Handler is built during
     * construction, so it delivers on the main thread.
     */
    WebViewClient webClient = new WebViewClient() {

        @Override
        public void onPageFinished(WebView view, String url) {
            // Message 1001 hides the loading indicator.
            messageHandler.sendEmptyMessage(1001);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Message 1000 shows the loading indicator.
            messageHandler.sendEmptyMessage(1000);
            super.onPageStarted(view, url, favicon);
        }

    };

    Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1000:
                    showLoading("");
                    break;
                case 1001:
                    hideLoading();
                    break;
                default:
                    break;
            }

        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.web;
    }

    @Override
    protected void initView() {
        titleBar = findViewById(R.id.ll_titleBar);
        titleText = (TextView) findViewById(R.id.tv_title);
        rightButton = (Button) findViewById(R.id.btn_right);
        backButton = (Button) findViewById(R.id.btn_back);
        webView = (WebView) findViewById(R.id.webview);
        adContainer = (LinearLayout) this.findViewById(R.id.adview);
    }

    @Override
    protected void initData() {
        backButton.setOnClickListener(this);
        // Pages may run JavaScript; the client set below receives their load events.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webView.setWebViewClient(webClient);

    }

    @Override
    protected void initListener() {
        titleBar.setBackgroundColor(getResources().getColor(R.color.txt_blue));
        backButton.setVisibility(View.VISIBLE);

        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");

        webView.loadUrl(url);
        titleText.setText(title);
        this.bindRootLayout(adContainer);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;

            default:
                break;
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before the base teardown.
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first walks the page history; only when there is none does the activity handle it
        // and close.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
