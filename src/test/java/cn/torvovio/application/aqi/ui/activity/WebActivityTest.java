/*
 * Covers WebActivity, the page that shows an article asset. It checks opening from the about and
 * protection tabs, the title, the back button and the hidden ad view, the loading view tied to the
 * WebViewClient's start and finish callbacks, and back-key handling that walks web history before
 * closing. The helpers tap a tab, wait for its article list, click a row and build the activity
 * from the intent that click started.
 */
package cn.torvovio.application.aqi.ui.activity;

import static cn.torvovio.application.aqi.Ui.page;
import static cn.torvovio.application.aqi.Ui.text;
import static cn.torvovio.application.aqi.Ui.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ListView;

import cn.torvovio.application.aqi.DataServerRule;
import cn.torvovio.application.aqi.R;
import cn.torvovio.application.aqi.ui.fragment.FragmentAbout;
import cn.torvovio.application.aqi.ui.fragment.FragmentDefense;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {
    @Rule
    public DataServerRule dataServer = new DataServerRule();

    /**
     * Returns null until the tab's fragment has a view, which lets until poll it without failing.
     */
    private static ListView articles(MainActivity main, Class<? extends Fragment> type) {
        View page = page(main, type);
        return page != null ? (ListView) page.findViewById(R.id.lv) : null;
    }

    private static WebActivity openArticle(MainActivity main, Class<? extends Fragment> page, int tab, int position) {
        main.findViewById(tab).performClick();
        // Article rows appear only after the fragment is created and laid out, so the click must
        // wait for them.
        until("the articles", () -> articles(main, page) != null && articles(main, page).getChildCount() > 0);
        ListView list = articles(main, page);
        list.performItemClick(list.getChildAt(position), position, position);
        // The click only records the intent in Robolectric; the WebActivity is then built from
        // that intent by hand.
        Intent web = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(WebActivity.class, web).setup().get();
    }

    private static void pressBack(WebActivity web) {
        // Sends both a down and an up event, so the activity sees a complete back press.
        web.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        web.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void articlesOpenTheirAssetPageWithTitleAndBackButton() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Row 1 of the about tab is the AQI explanation article.
        WebActivity about = openArticle(main, FragmentAbout.class, R.id.ll_item3, 1);
        assertEquals("空气质量指数说明", text(about, R.id.tv_title));
        assertEquals(View.VISIBLE, about.findViewById(R.id.btn_back).getVisibility());
        WebView webView = (WebView) about.findViewById(R.id.webview);
        assertEquals("file:///android_asset/article/aqi.html", shadowOf(webView).getLastLoadedUrl());
        // The ad view is hidden only after the main looper runs, so it is checked after idling.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, about.findViewById(R.id.adview).getVisibility());
        about.findViewById(R.id.btn_back).performClick();
        assertTrue(about.isFinishing());

        WebActivity defense = openArticle(main, FragmentDefense.class, R.id.ll_item4, 0);
        assertEquals("雾霾天如何防护", text(defense, R.id.tv_title));
        assertEquals("file:///android_asset/article/haze.html", shadowOf((WebView) defense.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void loadingShowsUntilThePageHasLoadedAndBackStepsThroughHistoryFirst() {
        Intent intent = new Intent().putExtra("title", "t").putExtra("url", "file:///android_asset/article/haze.html");
        WebActivity web = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        WebView webView = (WebView) web.findViewById(R.id.webview);
        WebViewClient client = shadowOf(webView).getWebViewClient();
        View loading = web.findViewById(R.id.view_loading);

        // Robolectric's WebView loads nothing, so the client's callbacks are invoked by hand to
        // drive the loading view.
        client.onPageStarted(webView, "file:///android_asset/article/haze.html", null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, loading.getVisibility());
        client.onPageFinished(webView, "file:///android_asset/article/haze.html");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, loading.getVisibility());

        // the page's link followed, as the web engine records it
        shadowOf(webView).pushEntryToHistory("file:///android_asset/article/haze.html");
        shadowOf(webView).pushEntryToHistory("file:///android_asset/article/mask.html");
        // With two history entries, back goes back in the WebView and the activity stays open.
        pressBack(web);
        assertFalse(web.isFinishing());
        assertEquals(1, shadowOf(webView).getGoBackInvocations());
        // After one goBack, the history has nothing left to go back to, so this press closes the
        // activity.
        pressBack(web);
        assertTrue(web.isFinishing());
    }
}
